/*
 * Fetches an access token for a channel slug and builds a playable stream URL from the channel
 * item's url1 template. A coroutine started in the view model scope sends the raw response through
 * a rendezvous channel, and this suspending function waits on it. A null response or any parsing
 * failure falls back to initializePlayer(null).
 */
package app.player

import com.elvador.appinventer.App
import coroutines.PlayerGetTwitchCoroutine
import android.util.Log
import com.elvador.appinventer.models.ChannelItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.json.JSONObject
import java.net.URLEncoder

suspend fun PlayerFragment.getTwitch(slug: String, it: ChannelItem) {
    val url = (requireActivity().application as App).twitchBaseUrl + "api/channels$slug/access_token"
    Log.d("sheda", "getTwitch: $url")
    val channel = Channel<String?>()
    viewModel.viewModelScope.launch { PlayerGetTwitchCoroutine(viewModel, url, channel)() }
    // Suspends until the launched coroutine sends a value; nothing here times out.
    val response = channel.receive()
    Log.d("sheda", "getTwitch: $response")
    if (response != null) {
        try {
            val o = JSONObject(response)
            // Fill the stream URL template with the slug, the encoded token and the signature
            var m3u = it.url1.replace("void", slug.replace("/", ""))
            val t = URLEncoder.encode(o.getString("token"), "UTF-8")
            m3u = m3u.replace("token-val", t)
            m3u = m3u.replace("sig-val", o.getString("sig"))
            playUrl(m3u)
        } catch (e: Exception) {
            initializePlayer(null)
        }
    } else {
        initializePlayer(null)
    }
}
