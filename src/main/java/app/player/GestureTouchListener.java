/*
 * Forwards touches on a view to a GestureDetector and tells the PlayerFragment when a gesture that
 * the detector did not consume ends.
 */
package app.player;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
        public final GestureDetector gestureDetector;
        public final PlayerFragment fragment;

        public GestureTouchListener(GestureDetector gestureDetector, PlayerFragment fragment) {
            this.gestureDetector = gestureDetector;
            this.fragment = fragment;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            GestureDetector gestureDetector = this.gestureDetector;

            if (!gestureDetector.onTouchEvent(motionEvent)) {
                // Masking with 255 (ACTION_MASK) drops the pointer-index bits. The values 1, 3 and
                // 4 are ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE.
                int action = motionEvent.getAction() & 255;
                if (action == 1 || action == 3 || action == 4) {
                    this.fragment.endGesture();
                }
            }

            // Returning true keeps the rest of the event stream coming to this view.
            return true;
        }
    }
