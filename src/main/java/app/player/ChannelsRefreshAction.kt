/*
 * Reloads the channel list through the fragment's view model for the fragment's current category.
 */
package app.player

import com.elvador.appinventer.fragments.ChannelsFragment

class ChannelsRefreshAction(private val fragment: ChannelsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadChannels(fragment.category)
    }
}
