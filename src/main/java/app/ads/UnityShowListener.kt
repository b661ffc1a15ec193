/*
 * Unity interstitial show callbacks. Every event clears AdManager.adLoaded so that the next
 * showInterstitial requests a fresh load, and a failure can fall back to StartApp.
 */
package app.ads

import android.app.Activity
import com.startapp.sdk.adsbase.StartAppAd
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityShowListener(
    private val adManager: AdManager,
    private val showFallback: Boolean,
    private val activity: Activity
) : IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(
        s: String,
        unityAdsShowError: UnityAds.UnityAdsShowError,
        s1: String
    ) {
        adManager.adLoaded = false
        if (showFallback) {
            StartAppAd.showAd(activity)
        }
    }

    override fun onUnityAdsShowStart(s: String) {
        adManager.adLoaded = false
    }

    override fun onUnityAdsShowClick(s: String) {
        adManager.adLoaded = false
    }

    override fun onUnityAdsShowComplete(
        s: String,
        unityAdsShowCompletionState: UnityAds.UnityAdsShowCompletionState
    ) {
        // Only this completion callback raises the cap of two checked in showInterstitial; starts,
        // clicks and failures do not.
        adManager.showCount++
        adManager.adLoaded = false
    }
}
