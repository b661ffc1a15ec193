package app.ads

import androidx.constraintlayout.motion.widget.MotionLayout

class MotionListener(private val onProgress: (Float) -> Unit, private val onCompleted: (MotionLayout) -> Unit) :
    MotionLayout.TransitionListener {

    /**
     * Only completion and change are forwarded: completion hands the layout to onCompleted, change hands progress to
     * onProgress.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        onCompleted(motionLayout)

    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        onProgress(progress)
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }
}
