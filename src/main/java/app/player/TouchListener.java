/*
 * Two touch behaviours share one class, picked by which constructor is used. One is a PlayerView
 * handler that toggles the controller on detected gestures or passes touches to the motion layout.
 * The other is a GestureDetector handler that forwards events and calls endGesture when an
 * unconsumed gesture ends. The target field holds either the PlayerView or the GestureDetector,
 * and each branch casts it to the type its constructor stored.
 */
package app.player;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elvador.appinventer.helpers.SingleViewTouchableMotionLayout;

public final class TouchListener implements View.OnTouchListener {
    public final PlayerFragment fragment;
    /**
     * Cast in onTouch according to actionId, so it must stay paired with the constructor that set
     * it.
     */
    public final Object target;
    public final int actionId;

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        switch (this.actionId) {
            case 0: {
                PlayerFragment fragment = this.fragment;
                PlayerView playerView = (PlayerView) this.target;
                boolean handled = true;
                // Outside portrait, or while isLoading is set, nothing is forwarded and the result
                // is playbackPending, so a false value lets the view's own touch handling run.
                if (fragment.isPortrait && !fragment.getViewModel().isLoading) {
                    if (playerView.getUseController()) {
                        GestureDetector gestureDetector = fragment.gestureDetector;
                        // A gesture that the fragment's detector consumes toggles the controller
                        // and ends the handling. Otherwise the event falls through to the motion
                        // layout check.
                        if (gestureDetector.onTouchEvent(motionEvent)) {
                            if (playerView.isControllerVisible()) {
                                playerView.hideController();
                                return handled;
                            }
                            playerView.showController();
                            return handled;
                        }
                    }
                    if (fragment.getViewModel().loaded) {
                        SingleViewTouchableMotionLayout motionLayout = fragment.getBinding().motionLayout;
                        motionLayout.onTouchEvent(motionEvent);
                    }
                } else {
                    handled = fragment.playbackPending;
                }
                return handled;
            }
            default: {
                GestureDetector gestureDetector = (GestureDetector) this.target;
                if (!gestureDetector.onTouchEvent(motionEvent)) {
                    int action = motionEvent.getAction() & 255;
                    if (action == 1 || action == 3 || action == 4) {
                        this.fragment.endGesture();
                    }
                }
                return true;
            }
        }
    }

    public TouchListener(GestureDetector gestureDetector, PlayerFragment fragment) {
        this.actionId = 1;
        this.target = gestureDetector;
        this.fragment = fragment;
    }

    public TouchListener(PlayerFragment fragment, PlayerView target) {
        this.actionId = 0;
        this.fragment = fragment;
        this.target = target;
    }
}
