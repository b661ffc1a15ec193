// Stand-in for StartApp interstitials (an ad service): showAd counts the requests and shows an ad
// only when a test's own call sets fill.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppAd {
    /** Whether an ad is there to show; only a test sets it. */
    public static boolean fill = false;
    public static int showRequests = 0;
    public static boolean splashDisabled = false;

    private StartAppAd() {}

    public static boolean showAd(Context context) {
        showRequests++;
        return fill;
    }

    public static void disableSplash() {
        splashDisabled = true;
    }
}
