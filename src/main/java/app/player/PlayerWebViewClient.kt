/*
 * Watches a WebView's traffic for m3u8 playlist URLs and hands each match to the player fragment
 * on the UI thread. Matches are checked both when a resource loads and when a request passes
 * through shouldInterceptRequest, so one URL can trigger both paths; load errors post a separate
 * UI task.
 */
package app.player

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.emoji2.text.e_2
import j4.PlaybackRunnable
import fragment.errors.UiRunnable

class PlayerWebViewClient(
    private val fragment: PlayerFragment,
    private val webView: WebView
) : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        val u = url.toString()
        if (u.contains(".m3u8")) {
            fragment.requireActivity().runOnUiThread(
                e_2(fragment, u, webView, 4)
            )
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        fragment.requireActivity().runOnUiThread(UiRunnable(view, fragment, 9))
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val url = request.url.toString()
        // shouldInterceptRequest runs on a background thread, so the match is posted to the UI
        // thread; the request itself is not altered and the default response is returned.
        if (url.contains("video.m3u8") || url.contains("m3u8")) {
            fragment.requireActivity().runOnUiThread(
                PlaybackRunnable(fragment, request, url, webView, 1)
            )
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }
}
