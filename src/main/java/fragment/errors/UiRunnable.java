package fragment.errors;

import android.webkit.WebView;

import app.player.ChannelPlaybackKt;
import app.player.PlayerFragment;

/**
 * Kind 9: the web page of a channel failed to load; the retry layout shows.
 */
public final class UiRunnable implements Runnable {
    public final WebView view;
    public final PlayerFragment fragment;
    public final int kind;

    public UiRunnable(WebView view, PlayerFragment fragment, int kind) {
        this.view = view;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ChannelPlaybackKt.showRetry(fragment);
    }
}
