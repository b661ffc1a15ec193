/*
 * Sends the repository's getRed result for the query, which may be null, as the channel's one
 * value, then closes the channel.
 */
package coroutines

import com.elvador.appinventer.models.Red
import com.elvador.appinventer.viewmodels.PlayerViewModel
import kotlinx.coroutines.channels.Channel

class PlayerGetRedCoroutine (
    private val viewModel: PlayerViewModel,
    private val query: String,
    private val result: Channel<List<Red>?>
) {

    suspend operator fun invoke() {
        result.send(viewModel.repository.getRed(query))
        result.close()
    }
}
