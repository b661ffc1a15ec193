package j4;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.emoji2.text.e_2;

import app.player.PlayerFragment;

/**
 * Kind 1: a web page asked for an m3u8 playlist; the playlist plays with the request's headers, once per
 * URL, and the page stops.
 */
public final class PlaybackRunnable implements Runnable {
    public final PlayerFragment fragment;
    public final WebResourceRequest request;
    public final String url;
    public final WebView webView;
    public final int kind;

    public PlaybackRunnable(PlayerFragment fragment, WebResourceRequest request, String url, WebView webView, int kind) {
        this.fragment = fragment;
        this.request = request;
        this.url = url;
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!url.equals(webView.getTag())) {
            fragment.createDataSourceFactory(request.getRequestHeaders());
        }
        new e_2(fragment, url, webView, 4).run();
    }
}
