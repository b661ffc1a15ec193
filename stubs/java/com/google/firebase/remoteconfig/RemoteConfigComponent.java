// Stand-in for Remote Config's component: c() gives the app's config instance.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class RemoteConfigComponent {
    public final Context context;
    public final FirebaseApp app;

    public RemoteConfigComponent(Context context, FirebaseApp app) {
        this.context = context;
        this.app = app;
    }

    public FirebaseRemoteConfig c() {
        return FirebaseRemoteConfig.Companion.getInstance();
    }
}
