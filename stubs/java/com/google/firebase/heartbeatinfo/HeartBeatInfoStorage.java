// Stand-in for Firebase's heartbeat storage: the days a user agent sent a heartbeat, kept in
// preferences. h(millis, agent) records one, c() lists them by agent, b() clears them.
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

public class HeartBeatInfoStorage {
    private final SharedPreferences preferences;

    public HeartBeatInfoStorage(Context context, String persistenceKey) {
        preferences = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
    }

    public synchronized void h(long millis, String userAgent) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<>()));
        dates.add(format.format(new Date(millis)));
        preferences.edit().putStringSet(userAgent, dates).apply();
    }

    public synchronized List<HeartBeatResult> c() {
        ArrayList<HeartBeatResult> results = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            @SuppressWarnings("unchecked")
            Set<String> dates = (Set<String>) entry.getValue();
            results.add(new HeartBeatResult(entry.getKey(), new ArrayList<>(new TreeSet<>(dates))));
        }
        return results;
    }

    public synchronized void b() {
        preferences.edit().clear().apply();
    }
}
