// Stand-in for the StartApp SDK (an ad service, not rebuilt here).
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    public static boolean initialized = false;

    private StartAppSDK() {}

    public static void init(Context context, String appId, boolean returnAds) {
        initialized = true;
    }
}
