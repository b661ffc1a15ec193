/*
 * Opens the player for a tapped highlight, passing the whole object with the highlight flag set.
 */
package app.player

import com.elvador.appinventer.models.Highlight

class HighlightClickHandler(private val fragment: PlayerFragment) : (Highlight) -> Unit {
    override fun invoke(highlight: Highlight) {
        PlayerFragment.openPlayer(fragment, highlight = highlight, isHighlight = true)
    }
}
