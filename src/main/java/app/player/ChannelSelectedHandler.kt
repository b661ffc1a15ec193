/*
 * Opens the chosen channel by its slug; requireContext throws if the fragment is detached.
 */
package app.player

import com.elvador.appinventer.fragments.HomeFragment
import com.elvador.appinventer.models.Channel
import f7.Base64Utils.openChannel

@Suppress("SpellCheckingInspection")
class ChannelSelectedHandler(private val fragment: HomeFragment) : (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        openChannel(fragment.requireContext(), channel.slug)
    }

}
