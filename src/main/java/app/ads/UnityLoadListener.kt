/*
 * Unity interstitial load callbacks that set AdManager.adLoaded on success; on failure they clear
 * it and, if allowed, show a StartApp interstitial.
 */
package app.ads

import android.app.Activity
import com.startapp.sdk.adsbase.StartAppAd
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

class UnityLoadListener(
    private val adManager: AdManager,
    private val showFallback: Boolean,
    private val activity: Activity
) : IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(s: String) {
        adManager.adLoaded = true
    }

    override fun onUnityAdsFailedToLoad(s: String, unityAdsLoadError: UnityAds.UnityAdsLoadError, s1: String) {
        adManager.adLoaded = false
        // AdManager passes false here, leaving the fallback to the show listener.
        if (showFallback) {
            StartAppAd.showAd(activity)
        }
    }
}
