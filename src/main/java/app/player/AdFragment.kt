/*
 * Plays the ad video from viewModel.adConfig through a cached HTTP source. It also drives the
 * countdown views from viewModel.adStateFlow, which AdStartTimerCoroutine feeds, and keeps that
 * timer's job on the view model. The ExoPlayer lives from onViewCreated until onDestroyView. The
 * caller sets onDone before showing the dialog, and it runs from onDismiss.
 */
package app.player

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.elvador.appinventer.databinding.FragmentAdBinding
import com.elvador.appinventer.viewmodels.AdViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import coroutines.AdStartTimerCoroutine
import kotlinx.coroutines.launch

/**
 * The video ad dialog: plays the stored ad's video, counts its time down in seconds and then shows the
 * close button; a tap on the video opens the ad's link. onDone runs when the dialog goes away.
 */
class AdFragment : BaseAdFragment() {
    val viewModel by viewModels<AdViewModel>()
    var onDone: () -> Unit = {}
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not cancelable, so back presses and outside taps don't close the dialog while the
        // countdown runs.
        isCancelable = false
        // The video fills the screen rather than a floating box.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentAdBinding.bind(view)
        // Reads go to the view model's cache first and fetch over HTTP on a miss, so a replayed ad
        // can come from the cache.
        val source = CacheDataSource.Factory().setCache(viewModel.cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
        player = ExoPlayer.Builder(requireContext()).build().apply {
            setMediaSource(ProgressiveMediaSource.Factory(source).createMediaSource(MediaItem.fromUri(viewModel.adConfig.video)))
            prepare()
            play()
        }
        binding.adPlayer.player = player
        binding.clickHandler.setOnClickListener(ActionClickListener(this, 0))
        binding.closeAdButton.setOnClickListener(ClickDispatcher(this, 0))
        viewModel.job = lifecycleScope.launch { AdStartTimerCoroutine(viewModel)() }
        lifecycleScope.launch {
            // The value is divided by 1000 for display, so 4500 shows "4". At 0 or below, the
            // number clears, the wait views hide and the close button shows.
            viewModel.adStateFlow.collect { time ->
                val done = time <= 0
                binding.timerText.text = if (done) "" else (time / 1000).toString()
                binding.waitText.visibility = if (done) View.GONE else View.VISIBLE
                binding.progressBar.visibility = if (done) View.GONE else View.VISIBLE
                binding.closeAdButton.visibility = if (done) View.VISIBLE else View.GONE
            }
        }
    }

    fun dismissAd() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released along with the view that used it; the null keeps a second onDestroyView from
        // releasing it again.
        player?.release()
        player = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the dialog is gone, on every dismissal, including one from dismissAd.
        onDone()
    }
}
