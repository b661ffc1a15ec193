// Stand-in for Firebase's heartbeat result: a() the dates, b() the user agent.
package com.google.firebase.heartbeatinfo;

import java.util.List;

public class HeartBeatResult {
    private final String userAgent;
    private final List<String> dates;

    public HeartBeatResult(String userAgent, List<String> dates) {
        this.userAgent = userAgent;
        this.dates = dates;
    }

    public List<String> a() {
        return dates;
    }

    public String b() {
        return userAgent;
    }
}
