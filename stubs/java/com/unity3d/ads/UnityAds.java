// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here). Loads and shows answer "no ad"
// unless a test's own call sets fill.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    /** Whether loads and shows find an ad; only a test sets it. */
    public static boolean fill = false;
    public static boolean initialized = false;

    private UnityAds() {}

    public static void initialize(Context context, String gameId) {
        initialized = true;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (fill) listener.onUnityAdsAdLoaded(placementId);
        else listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No ad");
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (fill) {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        } else {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad");
        }
    }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }
}
