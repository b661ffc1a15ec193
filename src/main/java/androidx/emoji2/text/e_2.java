package androidx.emoji2.text;

import android.webkit.WebView;

import app.player.PlayerFragment;

/**
 * Kind 4: a web page loaded an m3u8 playlist; the page stops and the playlist plays, once per URL.
 */
public final class e_2 implements Runnable {
    public final PlayerFragment fragment;
    public final String url;
    public final WebView webView;
    public final int kind;

    public e_2(PlayerFragment fragment, String url, WebView webView, int kind) {
        this.fragment = fragment;
        this.url = url;
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (url.equals(webView.getTag())) {
            return;
        }
        webView.setTag(url);
        webView.stopLoading();
        fragment.playUrl(url);
    }
}
