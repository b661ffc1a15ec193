/*
 * Reloads the highlights through the fragment's view model each time it is invoked.
 */
package app.player

import com.elvador.appinventer.fragments.HighlightsFragment

class HighlightsRefreshAction(private val fragment: HighlightsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadHighlights()
    }
}
