// Stand-in for Firebase's heartbeat controller: holds the storage provider (a) and the user agent
// provider (c) that the tasks c_2 and d run under its lock.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import java.util.Set;

import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

public class DefaultHeartBeatController {
    /** Heartbeats older than this many seconds are sent. */
    public static final int f = 30;

    public final Provider<HeartBeatInfoStorage> a;
    public final Set<HeartBeatConsumer> b;
    public final Provider<UserAgentPublisher> c;

    public DefaultHeartBeatController(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers,
                                      Provider<UserAgentPublisher> userAgentProvider) {
        this.a = new b_2(context, persistenceKey);
        this.b = consumers;
        this.c = userAgentProvider;
    }
}
