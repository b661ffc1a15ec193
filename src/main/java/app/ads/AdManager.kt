/*
 * Reads two ad configurations from shared preferences, or from built-in defaults, and starts the
 * StartApp and Unity SDKs when the main one is enabled. Each display method then picks a source
 * from the config flags: custom images from AdCustom first, then Unity, with StartApp as the
 * fallback. The Unity listeners write adLoaded and showCount back here, and showInterstitial reads
 * both.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.player.ActionClickListener
import app.player.AdFragment
import app.ui.adapters.BannerClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elvador.appinventer.models.AdCustom
import com.elvador.appinventer.models.Ads
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.banner.BannerBase
import com.startapp.sdk.ads.banner.Mrec
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import f7.decode
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AdManager(private val gson: Gson, @JvmField val context: Context, private val preferences: SharedPreferences) {
    val ads: Ads
    @JvmField val adCustom: AdCustom
    var adLoaded: Boolean = false
    /**
     * Counts completed Unity interstitials; once it reaches 2, showInterstitial stops using Unity
     * and falls back to StartApp if ad4 is set.
     */
    var showCount: Int = 0

    init {
        // The stored string, or the default when the key is absent, goes through decode and then
        // Gson; if the decoded text is malformed JSON, Gson throws during construction.
        ads = gson.fromJson(preferences.getString("ads", "eyJzdGFydElkIjoiMjAzNjY2NDcyIiwidW5pdHlJZCI6IjQ1NDQxNDc0OCIsImVuYWJsZWQiOmZhbHNlLCJhZDEiOmZhbHNlLCJhZDIiOmZhbHNlLCJhZDMiOmZhbHNlLCJhZDQiOmZhbHNlfQ==")!!.decode(), Ads::class.java)

        adCustom =
            gson.fromJson(preferences.getString("ad", "eyJiYW5uZXIiOiJodHRwczovL3Bicy50d2ltZy5jb20vbWVkaWEvRk9uTGJENFdZQUlTZS1pLnBuZyIsIm5hdCI6Imh0dHBzOi8vcGJzLnR3aW1nLmNvbS9tZWRpYS9GT25OeHhxV1FBTXlLNFUuanBnIiwibGlua0IiOiJodHRwczovLzF4cmVnaXN0ZXIuY28vM0RMSnl2eCIsImxpbmtOIjoiaHR0cHM6Ly8xeHJlZ2lzdGVyLmNvLzNETEp5dngiLCJhZDEiOmZhbHNlLCJhZDIiOmZhbHNlLCJ2aWRlbyI6Imh0dHBzOi8vdmlkZW8tY2RuLnppZ2dlby5jb20vdjEvYXBwbGljYXRpb25zLzI5NjU4NjE4YTNkZTNiODQ5OGVjNmM0ODIwNzhlMjQ2L3ZpZGVvcy9lOTQ4MTVlNTFmOGI2ZTY3YWY2MzNjOWFlYzZmZWI2Mi9kb3dubG9hZF92aWRlby5tcDQiLCJ1cmwiOiJodHRwczovLzF4cmVnaXN0ZXIuY28vM0RMSnl2eCIsImVuYWJsZWQiOnRydWUsInRpbWUiOjEwMDAwfQ==")!!.decode(),
                AdCustom::class.java)
        if (ads.enabled) {
            StartAppSDK.init(context, ads.startId, false)
            StartAppAd.disableSplash()
            UnityAds.initialize(context, ads.unityId)
        }
    }

    fun showInterstitial(activity: Activity) {
        if (ads.enabled) {
            // Example: with ad2 on, calls keep trying Unity while fewer than two shows have
            // completed. After the second completion, a call goes to StartAppAd.showAd when ad4 is
            // set and shows nothing otherwise.
            if (ads.ad2 && showCount < 2) {
                // A load is requested only when no ad is ready, but show is called immediately
                // either way; ad4 is the fallback flag of the show, which fails when the load did.
                if (!adLoaded) UnityAds.load("Interstitial_Android", UnityLoadListener(this, false, activity))
                UnityAds.show(activity, "Interstitial_Android", UnityShowListener(this, ads.ad4, activity))
            } else if (ads.ad4) StartAppAd.showAd(activity)

        }
    }

    fun showMrec(activity: Activity, linearLayout: LinearLayout) {
        if (ads.ad3) {
            linearLayout.removeAllViews()
            val banner: BannerBase = Mrec(activity)
            banner.loadAd()
            linearLayout.addView(banner)
        }
    }

    /**
     * Only one banner source is used, in priority order: the custom image when adCustom.ad1 is
     * set, then Unity when enabled and ad1 are set, then StartApp when enabled and ad3 are set.
     * With none of these set, the container keeps its current views.
     */
    fun showBanner(activity: Activity, linearLayout: LinearLayout) {
        if (adCustom.ad1) {
            linearLayout.removeAllViews()
            val banner = ImageView(activity)
            banner.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            Glide.with(banner).load(adCustom.banner).into(banner)
            banner.setOnClickListener(BannerClickListener(activity, this, 5))
            linearLayout.addView(banner)
        } else if (ads.enabled) {
            if (ads.ad1) {
                val bv = BannerView(activity, "Banner_Android", UnityBannerSize(320, 50))
                // Passing ads.ad3 lets a failed Unity load swap in a StartApp banner; the listener
                // is attached before load so the failure callback reaches it.
                bv.listener = BannerAdListener(ads.ad3, linearLayout, activity)
                linearLayout.removeAllViews()
                linearLayout.addView(bv)
                bv.load()
            } else if (ads.ad3) {
                val banner: BannerBase = Banner(activity)
                linearLayout.removeAllViews()
                linearLayout.addView(banner)
                banner.loadAd()
            }
        }
    }

    fun isMrecEnabled() = ads.ad3

    /** Shows the video ad dialog when the stored ad has one, and returns once it is dismissed. */
    suspend fun waitForAd(fragmentManager: FragmentManager) {
        if (!adCustom.enabled) return
        // Suspends until AdFragment invokes onDone; the isActive check stops a second onDone, or
        // one arriving after cancellation, from resuming the continuation again.
        suspendCancellableCoroutine<Unit> { continuation ->
            AdFragment().apply { onDone = { if (continuation.isActive) continuation.resume(Unit) } }
                .show(fragmentManager, "ad")
        }
    }

    /**
     * Acts only when adCustom.ad2 is set; otherwise the view's visibility and click handler stay
     * as they were.
     */
    fun loadNativeAd(imageView: ImageView) {
        if (adCustom.ad2) {
            imageView.isVisible = true
            Glide.with(imageView).load(adCustom.nat).into(imageView)
            imageView.setOnClickListener(ActionClickListener(this, 2))
        }
    }
}
