/*
 * Sends the repository's getToken result for the item, which may be null, as the channel's one
 * value, then closes the channel.
 */
package coroutines

import com.elvador.appinventer.models.ChannelItem
import com.elvador.appinventer.viewmodels.PlayerViewModel
import kotlinx.coroutines.channels.Channel

class PlayerGetTokenCoroutine (
    private val viewModel: PlayerViewModel,
    private val item: ChannelItem,
    private val result: Channel<String?>
) {

    suspend operator fun invoke() {
        result.send(viewModel.repository.getToken(item))
        result.close()
    }
}
