/*
 * Syncs the player's UI with the motion layout's state: only the expanded state counts as
 * portrait, and that flag then gates the player controls, the progress bar, the retry layout and
 * the player view's built-in controller.
 */
package app.player

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.elvador.appinventer.R

class MotionLayoutStateHandler(private val fragment: PlayerFragment) :
    (MotionLayout?) -> Unit {
    override fun invoke(ml: MotionLayout?) {
        // A null layout counts as not expanded, so everything below is hidden or disabled.
        fragment.isPortrait = ml != null && ml.currentState == R.id.expanded
        fragment.playerBinding.playerControls.isEnabled=fragment.isPortrait
        fragment.playerBinding.progressBar.setVisibility(
            if (fragment.isPortrait && fragment.controlsVisible) View.VISIBLE else View.GONE
        )
        fragment.playerBinding.retryLayout.setVisibility(
            if (fragment.playbackPending && fragment.isPortrait) View.VISIBLE else View.GONE
        )
        fragment.binding.playerView.setUseController(fragment.isPortrait)
    }
}
