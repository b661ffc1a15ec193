package app.player

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.adapters.ChannelAdapter
import com.bumptech.glide.Glide
import com.elvador.appinventer.R
import com.elvador.appinventer.models.ChannelItem
import com.elvador.appinventer.models.Red
import coroutines.PlayerGetRedCoroutine
import coroutines.PlayerGetTokenCoroutine
import f7.Base64Utils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Shows a fetched channel with its related channels and plays it. Its stream URL comes from its fields:
 * swift 1 is a Twitch channel (url1 is the stream template), hallow 1 a list of links read from url1 (the
 * first plays), cast 1 a web page at url whose m3u8 requests play; otherwise a set url1 is asked with
 * getToken for the URL, or for a DASH manifest JSON, and else url plays as it is. A header JSON goes on
 * every media request, except for type 2, whose header is the token request's.
 */
@SuppressLint("SetJavaScriptEnabled")
fun PlayerFragment.playChannel(item: ChannelItem) {
    showDetails(item.title, item.cat, item.img)
    binding.contentBinding.channelsRecycler.adapter = ChannelAdapter(ChannelClickHandler(this)).apply { submitList(item.related) }
    createDataSourceFactory(
        if (item.header.isNotBlank() && item.type != 2) Base64Utils.toMap(Base64Utils.toJson(item.header)) else null
    )
    lifecycleScope.launch {
        when {
            item.swift == 1 -> getTwitch("/" + viewModel.slug, item)
            item.hallow == 1 -> {
                val links = Channel<List<Red>?>()
                viewModel.viewModelScope.launch { PlayerGetRedCoroutine(viewModel, item.url1, links)() }
                val red = links.receive()
                if (red.isNullOrEmpty()) showRetry() else playUrl(red[0].link)
            }
            item.cast == 1 -> WebView(requireContext()).apply {
                settings.javaScriptEnabled = true
                webViewClient = PlayerWebViewClient(this@playChannel, this)
                loadUrl(item.url)
            }
            item.url1.isNotBlank() -> {
                val answer = Channel<String?>()
                viewModel.viewModelScope.launch { PlayerGetTokenCoroutine(viewModel, item, answer)() }
                val token = answer.receive()
                when {
                    token == null -> showRetry()
                    token.trimStart().startsWith("{") -> {
                        viewModel.pendingSlug = item.url
                        initializePlayer(token)
                    }
                    else -> playUrl(token.trim())
                }
            }
            else -> playUrl(item.url)
        }
    }
}

/** What plays: its title (also on the collapsed player), category and image. */
fun PlayerFragment.showDetails(title: String, cat: String, img: String) {
    binding.root.findViewById<TextView>(R.id.channel_name)!!.text = title
    binding.contentBinding.apply {
        channelsTitle.text = title
        channelsCat.text = cat
        Glide.with(channelImage).load(img).into(channelImage)
    }
}

/** Shows the retry layout, whose button allows four retries (its tag is 3). */
fun PlayerFragment.showRetry() {
    playbackPending = true
    playerBinding.progressBar.visibility = View.GONE
    playerBinding.retryLayout.visibility = View.VISIBLE
}
