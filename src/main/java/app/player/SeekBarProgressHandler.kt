/*
 * Copies a float offset onto the main activity's motion layout progress and, meanwhile, hides and
 * disables the player controls, the progress bar and the player view's controller.
 */
package app.player

import android.view.View
import com.elvador.appinventer.activities.MainActivity

class SeekBarProgressHandler(private val fragment: PlayerFragment) : (Float) -> Unit {
    override fun invoke(positionOffset: Float) {
        (fragment.requireActivity() as MainActivity).binding.motionBaseMain.progress = positionOffset
        fragment.playerBinding.playerControls.hide()
        fragment.playerBinding.playerControls.isEnabled = false
        fragment.playerBinding.progressBar.setVisibility(View.GONE)
        fragment.binding.playerView.setUseController(false)
    }
}
