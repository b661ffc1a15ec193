/*
 * A MotionLayout whose transition can only be driven by gestures that begin inside the bounds of
 * its background_view child. Touches elsewhere return false, so they are left for other handlers.
 * The touching flag carries that decision across a gesture. It is set by the first event that
 * lands inside the view, and cleared on up, on cancel or when a transition completes.
 */
package com.elvador.appinventer.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.elvador.appinventer.R

class SingleViewTouchableMotionLayout(context: Context, attrs: AttributeSet?) :
    MotionLayout(context, attrs) {
    private var touching = false
    private val hitRect = Rect()

    /**
     * The lookup is lazy so it runs at the first touch, after children exist. The !! in
     * getViewToDetectTouch throws if the layout has no such child.
     */
    private val backgroundViewLazy = lazy { findViewById<View>(R.id.background_view) }

    init {
        setTransitionListener(object : TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                touching = false
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float
            ) {
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                /** Touch finished or cancelled in these cases */
                touching = false
                return super.onTouchEvent(event)
            }

            else -> {
                if (!touching) {
                    /** Until a touch is accepted, checks whether it lies inside the attached view and updates touching */
                    getViewToDetectTouch().getHitRect(hitRect)
                    touching =
                        hitRect.contains(event.x.toInt(), event.y.toInt())
                }

                if (touching) {
                    if (super.onTouchEvent(event)) {
                        return true
                    }
                }
                // Returning false for a down outside the view means the rest of that gesture is
                // not delivered here.
                return false
            }
        }

    }

    private fun getViewToDetectTouch(): View {
        return backgroundViewLazy.value!!
    }
}
