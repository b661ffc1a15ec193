/*
 * Opens the player for a tapped channel by its slug, flagged as not a highlight.
 */
package app.player

import com.elvador.appinventer.models.Channel

class ChannelClickHandler(private val fragment: PlayerFragment) : (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        PlayerFragment.openPlayer(fragment, channel.slug, isHighlight = false)
    }
}
