package app.ads

import androidx.constraintlayout.motion.widget.MotionLayout

class MotionListener(private val onProgress: (Float) -> Unit, private val onCompleted: (MotionLayout) -> Unit) :
    MotionLayout.h_2 {

    /**
     * Only a and c are forwarded: a hands the layout to onCompleted, c hands progress to
     * onProgress.
     */
    override fun a(motionLayout: MotionLayout) {
        onCompleted(motionLayout)

    }

    override fun b() {
    }

    override fun c(layout: MotionLayout?, progress: Float) {
        onProgress(progress)
    }

    override fun d() {
    }
}
