/*
 * Plays a stream in a collapsible player fragment, with full-screen mode, swipe gestures for
 * volume and brightness, retry handling and a list of related highlights. openPlayer resets the
 * player and asks the view model to load data, and initializePlayer builds an ExoPlayer from
 * viewModel.pendingSlug or from a JSON-wrapped DASH manifest. releasePlayer runs on pause and stop
 * and stores the position in viewModel.lastUpdate, so the next initializePlayer resumes from
 * there. Full-screen state lives in viewModel.isLoading: enterFullScreen and closeFullScreen set
 * it, and isFullScreen, onResume and onViewCreated read it. The companion functions take the
 * fragment as a parameter, so the gesture listeners can reach its volume, brightness and binding
 * state.
 */
package app.player

import android.content.Context.AUDIO_SERVICE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.elvador.appinventer.R
import com.elvador.appinventer.activities.MainActivity
import com.elvador.appinventer.databinding.CustomPlayerBinding
import com.elvador.appinventer.databinding.ExoPlayerControlViewBinding
import com.elvador.appinventer.databinding.FragmentPlayerBinding
import com.elvador.appinventer.models.Highlight
import com.elvador.appinventer.viewmodels.PlayerViewModel
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.MotionListener
import app.ads.VolumeObserver
import app.ui.adapters.HighlightAdapter
import app.ui.adapters.PlayerTouchListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets
import org.json.JSONObject

/**
 * Owns at most one ExoPlayer at a time; every path that builds a player releases the previous one
 * first.
 */
class PlayerFragment : BasePlayerFragment(R.layout.fragment_player) {
    val binding by viewBinding(FragmentPlayerBinding::class.java)
    val viewModel by viewModels<PlayerViewModel>()
    /**
     * Read by openPlayer to choose between expanding the motion layout and showing the progress
     * bar.
     */
    @JvmField var isPortrait: Boolean = true

    /**
     * Set back to true by resetPlayer, ready for the next stream.
     */
    var controlsVisible = true
    @JvmField var player: ExoPlayer? = null
    @JvmField var trackSelector: DefaultTrackSelector? = null
    /**
     * While true, onResume does not build a player, and initializePlayer with no URL re-shows this
     * fragment through ShowFragmentAction.
     */
    @JvmField var playbackPending = false
    lateinit var playerBinding: CustomPlayerBinding
    lateinit var controlsBinding: ExoPlayerControlViewBinding
    lateinit var gestureDetector: GestureDetector
    private lateinit var audioManager: AudioManager
    private lateinit var dataSourceFactory: DefaultDataSource.Factory
    /**
     * Music-stream volume captured in onCreate; adjustVolume adds each swipe's change to it, and
     * -1 means it has not been read yet.
     */
    var baseVolume = -1
    private var initialVolume = 0
    private var maxVolume = 0
    /**
     * -1 until the first brightness swipe, when adjustBrightness takes it from the window.
     */
    private var baseBrightness = -1f
    private var initialBrightness = 0f
    private var highlightAdapter: HighlightAdapter? = null
    /**
     * The pending job that hides a gesture overlay; endGesture cancels it before scheduling a new
     * one.
     */
    private var hideJob: Job? = null
    private lateinit var volumeObserver: VolumeObserver

    /**
     * Initializes the media player with the stored streaming URL and an optional DASH manifest.
     */
    fun initializePlayer(manifest: String?) {
        // Releasing first saves the old player's position into viewModel.lastUpdate, and the
        // seekTo below then resumes from it.
        releasePlayer()

        // Without a pending URL nothing is built, even if a manifest is passed.
        viewModel.pendingSlug?.let { url ->
            Log.d("devtag","initializePlayer: $url")
            playerBinding.apply {
                shutterView.visibility = View.GONE
                retryLayout.visibility = View.GONE
            }

            val playerBuilder = ExoPlayer.Builder(requireContext())
                .setBandwidthMeter(DefaultBandwidthMeter.Builder(requireContext()).build())
                .setTrackSelector(
                    DefaultTrackSelector(requireContext(), AdaptiveTrackSelection.Factory()).apply {
                    // The selector is also kept in the trackSelector field, so other code can
                    // change track parameters after the build.
                    parameters = DefaultTrackSelector.ParametersBuilder(requireContext()).build()
                    trackSelector = this
                })

            val exoPlayer = playerBuilder.build()
            // Attaching the player before its source is set lets the view show buffering and
            // errors from the first prepare.
            binding.playerView.player = exoPlayer

            // Determine media source based on the manifest or the URL content type
            val mediaSource = when {
                // A manifest wins over the URL: its "dash_manifest" JSON field holds DASH XML,
                // which is parsed in memory with Uri.EMPTY as its base, so segment URLs must be
                // absolute.
                manifest != null -> {
                    // Dash-based media source
                    val dashChunkSourceFactory = DashMediaSource.Factory(dataSourceFactory)
                    val dashManifestParser = DashManifestParser()
                    val dashManifest = dashManifestParser.parse(
                        Uri.EMPTY,
                        ByteArrayInputStream(
                            JSONObject(manifest).getString("dash_manifest")
                                .toByteArray(StandardCharsets.UTF_8)
                        )
                    )

                    val dashMediaItem = MediaItem.Builder().apply {
                        setUri(Uri.EMPTY)
                        setMediaId("DashMediaSource")
                        setMimeType("application/dash+xml")
                    }.build()

                    dashChunkSourceFactory.createMediaSource(dashManifest, dashMediaItem)
                }

                // A plain substring test, so any URL that contains "m3u8", for example in a query
                // string, goes to HLS without type inference.
                url.contains("m3u8") -> {
                    // HLS media source
                    HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(url))
                }

                else -> {
                    // Dynamic source detection (DASH, HLS, etc.)
                    val uri = Uri.parse(url)
                    // ExoPlayer infers the type from the URI's extension or path, e.g. ".mpd"
                    // gives DASH and ".ism" gives SmoothStreaming; anything it cannot classify is
                    // CONTENT_TYPE_OTHER and is played progressively.
                    when (val contentType = Util.inferContentType(uri, null)) {
                        C.CONTENT_TYPE_DASH -> {
                            DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                        }

                        C.CONTENT_TYPE_SS -> {
                            SsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                        }

                        C.CONTENT_TYPE_HLS -> {
                            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                        }

                        C.CONTENT_TYPE_OTHER -> {
                            ProgressiveMediaSource.Factory(
                                dataSourceFactory, DefaultExtractorsFactory()
                            ).createMediaSource(MediaItem.fromUri(uri))
                        }

                        else -> {
                            // Any other inferred type throws out of initializePlayer, and the
                            // player already attached to the view is then never stored in the
                            // player field.
                            throw IllegalStateException("Unsupported type: $contentType")
                        }
                    }
                }
            }
            exoPlayer.setMediaSource(mediaSource)

            // Configure playback settings
            exoPlayer.apply {
                // With REPEAT_MODE_ALL a finished stream starts over instead of staying in the
                // ended state.
                repeatMode = Player.REPEAT_MODE_ALL
                addListener(PlayerEventListener(this@PlayerFragment))
                // lastUpdate is a position in milliseconds, taken from currentPosition when the
                // last player was released.
                seekTo(viewModel.lastUpdate)
                prepare()
                play()
            }

            // Stored last, so releasePlayer and the play button only see a player whose source is
            // fully set.
            this@PlayerFragment.player = exoPlayer
        }
        // After a failed fetch there is no URL: a retry shows this player and fetches its slug again.
        if (viewModel.pendingSlug == null && playbackPending) ShowFragmentAction(requireActivity() as MainActivity, this)()
    }

    /**
     * Checks if the player is in full-screen mode.
     */
    fun isFullScreen(): Boolean {
        // Full-screen state is kept in viewModel.isLoading, which survives view re-creation
        // because it lives in the view model.
        return viewModel.isLoading
    }

    /**
     * Leaves full-screen mode, collapses the expanded player or closes the fragment.
     */
    fun toggleFullScreen() {
        // Back-style logic: leave full screen first, then collapse the expanded motion layout, and
        // only then remove the fragment.
        if (isFullScreen()) {
            closeFullScreen(false)
        } else {
            binding.motionLayout.apply {
                if (currentState == R.id.expanded) {
                    transitionToStart()
                } else {
                    closeFragment()
                }
            }
        }
    }

    /**
     * Releases the player, remembering the playback position.
     */
    fun releasePlayer() {
        // Because player is nulled afterwards, the second call from onPause then onStop does
        // nothing and keeps the first saved position.
        player?.let { exoPlayer ->
            viewModel.lastUpdate = exoPlayer.currentPosition
            exoPlayer.apply {
                pause()
                release()
            }
        }
        // Nulling lets onResume detect that a new player is needed.
        player = null
    }

    /**
     * Consumes double taps.
     */
    class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true marks double taps as handled, so the detector built in onCreate treats
         * them as consumed.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean = true
    }

    /**
     * Removes this fragment from the activity.
     */
    fun closeFragment() {
        requireActivity().supportFragmentManager.commit {
            remove(this@PlayerFragment)
        }
    }

    /**
     * Shows the shutter, hides the retry layout and releases the current player.
     */
    fun resetPlayer() {
        // The shutter covers the old frame until the next stream draws its first one.
        playerBinding.shutterView.visibility = View.VISIBLE
        controlsVisible = true
        // Clearing this flag lets onResume build a player again.
        playbackPending = false
        playerBinding.retryLayout.visibility = View.GONE
        releasePlayer()
    }

    /**
     * Sets the URL that initializePlayer reads; a null manifest sends the source choice down the
     * URL branches.
     */
    fun playUrl(url: String) {
        viewModel.pendingSlug = url
        initializePlayer(null)
    }

    /** Plays a highlight under its own title, with its related highlights, whose taps play them. */
    fun playHighlight(highlight: Highlight) {
        showDetails(highlight.getTitle(), getString(R.string.highlights), highlight.getThumb())
        // The adapter is created once and reused, so repeated highlights only swap its list.
        val adapter = highlightAdapter ?: HighlightAdapter(HighlightClickHandler(this)).also { highlightAdapter = it }
        binding.contentBinding.channelsRecycler.adapter = adapter
        // Related items are all highlights the activity returns for the same title, including the
        // one now playing.
        adapter.submitList((requireActivity() as MainActivity).getHighlightsByTitle(highlight.getTitle()))
        playUrl(highlight.getUrl())
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        gestureDetector = GestureDetector(requireContext(), SingleTapListener())
        audioManager = requireActivity().getSystemService(AUDIO_SERVICE) as AudioManager
        // Captured once per fragment creation; it is the starting point for every volume swipe.
        baseVolume = audioManager.getStreamVolume(STREAM_MUSIC)
        initialVolume = baseVolume
        maxVolume = audioManager.getStreamMaxVolume(STREAM_MUSIC)
        // If the stream was muted at start, unmuting uses half the maximum, e.g. a maximum of 15
        // gives 7.
        if (initialVolume <= 0) {
            initialVolume = maxVolume / 2
        }
        // A negative value here is the window's default, meaning the system brightness applies;
        // onDestroyView restores whatever was read.
        initialBrightness = requireActivity().window.attributes.screenBrightness
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes what the view set up: the screenshot block from onViewCreated and any brightness
        // chosen by swiping.
        requireActivity().window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            attributes.screenBrightness = initialBrightness
            // Window attribute changes only apply once the attributes are set again, hence the
            // self-assignment.
            attributes = attributes
        }
        // Leaves the activity in portrait whatever orientation full screen had requested.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        // The settings observer that onViewCreated registered goes with the views.
        requireActivity().applicationContext.contentResolver.unregisterContentObserver(volumeObserver)
    }

    override fun onPause() {
        super.onPause()
        // Releasing on pause saves the position, and onResume rebuilds from it.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // Returning in full screen needs the system bars hidden again, since they may have come
        // back while paused.
        if (viewModel.isLoading) {
            requireActivity().window?.apply {
                setupSystemBars(true, binding.playerView)
            }
        }
        // Rebuilds only when no load is pending; a pending load builds its own player once data
        // arrives.
        if (!playbackPending && player == null) {
            initializePlayer(null)
        }
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireActivity().window.apply {
            // FLAG_SECURE keeps the window out of screenshots and screen recording while the
            // player view exists.
            setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The custom player views are bound from the same root as the fragment layout.
        playerBinding = CustomPlayerBinding.bind(binding.root)
        // Every way the retry layout shows reads this tag: the limit of its button's retries.
        playerBinding.retryLayout.tag = 3
        // The double bang throws if the layout has no custom_controls view.
        controlsBinding = ExoPlayerControlViewBinding.bind(binding.root.findViewById(R.id.custom_controls)!!)

        binding.motionLayout.setTransitionListener(
            MotionListener(
                SeekBarProgressHandler(this),
                MotionLayoutStateHandler(this)
            )
        )

        binding.apply {
            closeBtn.setOnClickListener { closeFragment() }
            // Restarts from zero after the end and prepares again after an error or release, then
            // flips play and pause.
            playBtn.setOnClickListener {
                player?.let {
                    when (it.playbackState) {
                        Player.STATE_ENDED -> it.seekTo(0L)
                        Player.STATE_IDLE -> it.prepare()
                    }
                    it.playWhenReady = !it.playWhenReady
                }
            }

            bottomControlView.setOnTouchListener(PlayerTouchListener(this@PlayerFragment))
            // Starts the motion layout moving to its end state as soon as the view exists.
            motionLayout.transitionToEnd()
            contentBinding.shareBtnPlayer.setOnClickListener { toggleFullScreen() }
            playerBinding.retryButton.setOnClickListener {
                // The count starts from the view model's value, so with a tag of 3, counts 0
                // through 3 each allow a retry and the fifth tap closes the fragment.
                if (viewModel.retryCount <= playerBinding.retryLayout.tag as Int) {
                    viewModel.retryCount += 1
                    initializePlayer(null)
                    // The progress bar shows after initializePlayer, which hides the retry layout.
                    playerBinding.progressBar.visibility = View.VISIBLE
                } else {
                    closeFragment()
                }
            }
        }

        val volumeDetector = GestureDetector(requireContext(), VolumeGestureListener())
        playerBinding.volumeLayout.setOnTouchListener(
            TouchListener(volumeDetector, this)
        )

        val brightnessDetector = GestureDetector(requireContext(), BrightnessGestureListener())
        playerBinding.brightnessLayout.setOnTouchListener(
            GestureTouchListener(brightnessDetector, this)
        )

        controlsBinding.apply {
            playerBack.setOnClickListener { playerBack() }
            fullScreenButton.setOnClickListener { toggleFullScreen() }
            adjustButton.setOnClickListener { adjustPlayer() }
            qualityButton.setOnClickListener { qualityButton() }
            muteButton.setOnClickListener { muteButton() }
            castButton.setOnClickListener { castButton() }
        }

        binding.playerView.let { playerView ->
            playerView.isFocusableInTouchMode = false
            // The view can take focus for key events but does not grab focus on touch.
            playerView.isFocusable = true

            // Every touch is consumed here, so touches on playerView never reach the views beneath
            // it.
            // A tap toggles the controller once, on its lifting touch.
            playerView.setOnTouchListener { _, event ->
                if (event.action != MotionEvent.ACTION_UP) Unit
                else if (playerView.isControllerVisible) playerView.hideController()
                else playerView.showController()
                true // Indicates the event was handled
            }
        }

        volumeObserver = VolumeObserver(
            requireContext(),
            Handler(Looper.getMainLooper()),
            VolumeChangeHandler(this)
        )

        // Watching all of Settings.System with descendants catches volume changes from hardware
        // keys and other apps.
        requireActivity().applicationContext.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, volumeObserver
        )

        // The swipe layers for volume and brightness only take touches in full screen.
        setGestureLayersVisible(viewModel.isLoading)
        // Builds the data source factory with no extra headers; initializePlayer needs it because
        // it is lateinit, and onResume runs after this.
        createDataSourceFactory(null)

        viewModel.adsManager.apply {
            // A native ad is loaded into the content area only when the MREC format is disabled.
            if(!isMrecEnabled()) loadNativeAd(binding.contentBinding.adCustom)
        }

        viewModel.dataState.observe(
            viewLifecycleOwner,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.d(this, 9)
        )
    }

    /**
     * Hidden layers are also made unfocusable so they cannot catch key focus outside full screen.
     */
    private fun setGestureLayersVisible(visible: Boolean) {

        playerBinding.volumeLayout.apply {
            this.visibility = if (visible) View.VISIBLE else View.GONE
            this.isFocusable = visible
            this.isFocusableInTouchMode = visible
        }

        playerBinding.brightnessLayout.apply {
            this.visibility = if (visible) View.VISIBLE else View.GONE
            this.isFocusable = visible
            this.isFocusableInTouchMode = visible
        }
    }

    fun closeFullScreen(keepOrientation: Boolean) {
        if (!keepOrientation) {
            requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            // Portrait is forced for 2 seconds, then released so the device sensor can rotate the
            // screen again.
            lifecycleScope.launch {
                delay(2000L)
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
            }
        }

        viewModel.isLoading = false
        controlsBinding.fullScreenButton.isSelected = viewModel.isLoading
        setGestureLayersVisible(false)

        binding.motionLayout.getConstraintSet(R.id.expanded).getConstraint(binding.containerPlayer.id).layout.apply {
            // A height of 0 with a 16:9 ratio makes the expanded player's height follow its width
            // again.
            mHeight = 0
            dimensionRatio = "16:9"
        }

        requireActivity().window?.apply {
            setupSystemBars(false, binding.playerView)
        }
    }

    fun enterFullScreen(keepOrientation: Boolean) {
        if (!keepOrientation) requireActivity().requestedOrientation =
            SCREEN_ORIENTATION_LANDSCAPE

        viewModel.isLoading = true
        controlsBinding.fullScreenButton.isSelected = viewModel.isLoading
        setGestureLayersVisible(true)

        // Full screen needs the motion layout at its end state, so partial progress jumps straight
        // there.
        binding.let {
            if (it.motionLayout.progress < 1f)
                it.motionLayout.progress = 1f
        }

        binding.motionLayout.getConstraintSet(R.id.expanded).getConstraint(binding.containerPlayer.id).layout.apply {
            dimensionRatio = null
            // Minus one is MATCH_PARENT, so with the ratio cleared the player fills the expanded
            // height.
            mHeight = -1
        }

        requireActivity().window?.apply {
            setupSystemBars(true, binding.playerView)
        }
    }

    /**
     * The controller buttons forward to click listeners built with this fragment and a mode
     * number.
     */
    private fun adjustPlayer() {
        ControlClickListener(this, 1).onClick(controlsBinding.adjustButton)
    }

    private fun castButton() {
        ActionClickListener2(this, 2).onClick(controlsBinding.castButton)
    }

    private fun muteButton() {
        // Mutes the music stream, or brings back the volume the player started with.
        val muted = audioManager.getStreamVolume(STREAM_MUSIC) <= 0
        audioManager.setStreamVolume(STREAM_MUSIC, if (muted) initialVolume else 0, 0)
    }

    private fun qualityButton() {
        ActionClickListener2(this, 1).onClick(controlsBinding.qualityButton)
    }

    private fun playerBack() {
        closeFragment()
    }

    /**
     * Headers in the map go on every HTTP request; redirects may switch between HTTP and HTTPS,
     * and a POST stays a POST across a 302.
     */
    fun createDataSourceFactory(map: Map<String, String>?) {
        val factory =  DefaultHttpDataSource.Factory()
        map?.let { factory.setDefaultRequestProperties(it) }
        factory.apply {
            setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
            setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS)
            setAllowCrossProtocolRedirects(true)
            setKeepPostFor302Redirects(true)

        }
        // DefaultDataSource also handles local and content URIs and uses the HTTP factory for
        // network URLs; only players built after this call use it.
        dataSourceFactory = DefaultDataSource.Factory(requireContext(), factory)
    }

    companion object {
        /**
         * Resets the player and leaves full screen, then either plays a given highlight or asks
         * the view model to load the slug; highlight must be non-null when isHighlight is true.
         */
        fun openPlayer(
            fragment: PlayerFragment,
            slug: String = "",
            highlight: Highlight? = null,
            isHighlight: Boolean
        ) {
            fragment.apply {
                resetPlayer()
                if (!isPortrait) {
                  binding.motionLayout.transitionToEnd()
                }
                val isFullScreen = isFullScreen()

                if (isFullScreen) {
                    closeFullScreen(false)
                }

                playerBinding.apply {
                    shutterView.visibility = View.VISIBLE
                    // The progress bar only shows in portrait.
                    progressBar.visibility = if (!isPortrait) View.GONE else View.VISIBLE
                }

                if (isHighlight) viewModel.setHighlight(highlight!!)
                else viewModel.loadData(slug)
            }
        }

        /**
         * Adds the fraction of the maximum volume to baseVolume and clamps it to the range 0 to
         * maxVolume; baseVolume itself is never changed here.
         */
        fun adjustVolume(fragment: PlayerFragment, volumeChange: Float) {

            if (fragment.baseVolume == -1 && fragment.baseVolume < 0) {
                fragment.baseVolume = 0
            }

            // E.g. a base of 5, a maximum of 15 and a change of 0.2 give 5 + 3 = 8; toInt
            // truncates toward zero, so -1.5 becomes -1.
            var newVolume = fragment.baseVolume + (volumeChange * fragment.maxVolume).toInt()
            if (newVolume > fragment.maxVolume) {
                newVolume = fragment.maxVolume
            } else if (newVolume < 0) {
                newVolume = 0
            }

            fragment.audioManager.setStreamVolume(STREAM_MUSIC, newVolume, 0)
            // 8 of 15 gives 53%, since the result is truncated.
            var volumePercentage = (newVolume.toDouble() / fragment.maxVolume * 100.0).toInt()
            var volumeString = "$volumePercentage%"

            // At zero, the text is empty and the icon switches to ic_volume.
            if (volumePercentage == 0) {
                volumeString = ""
            }

            fragment.playerBinding.apply {
                volumeIcon.setImageResource(
                    if (volumePercentage == 0) R.drawable.ic_volume
                    else R.drawable.ic_volume_up
                )
                currentVolume.text = volumeString
            }
        }

        /**
         * Moves brightness from a base taken on the first swipe and clamps it between 0.01 and 1
         * before writing it back to the window.
         */
        fun adjustBrightness(fragment: PlayerFragment, brightnessChange: Float) {
            val window = fragment.requireActivity().window
            val layoutParams = window.attributes

            if (fragment.baseBrightness < 0f) {
                fragment.baseBrightness = layoutParams.screenBrightness
                // A window that follows system brightness reports a negative value, so the base
                // starts at half brightness instead.
                if (fragment.baseBrightness <= 0f) {
                    fragment.baseBrightness = 0.5f
                }else if (fragment.baseBrightness < 0.01f) {
                    fragment.baseBrightness = 0.01f
                }
            }

            // E.g. a base of 0.5 and a swipe change of 0.3 give 0.8, shown as 80%.
            layoutParams.screenBrightness = fragment.baseBrightness + brightnessChange
            if (layoutParams.screenBrightness > 1f) {
                layoutParams.screenBrightness = 1f
            } else if (layoutParams.screenBrightness < 0.01f) {
                // The floor is 0.01, and at the floor the off icon shows with empty text.
                layoutParams.screenBrightness = 0.01f
                fragment.playerBinding.brightnessIcon.setImageResource(R.drawable.ic_brightness_off)
            }

            var brightnessString = ""
            // Strictly greater, so a value of exactly 0.01 keeps the off icon and empty text.
            if (layoutParams.screenBrightness > 0.01f) {
                fragment.playerBinding.brightnessIcon.setImageResource(R.drawable.ic_brightness)
                brightnessString = ((layoutParams.screenBrightness * 100).toInt()).toString() + "%"
            }
            fragment.playerBinding.currentBrightness.text = brightnessString

            window.attributes = layoutParams
        }

        /**
         * Maps the given state number to an icon: 1 shows pause, 2 shows play, and any other value
         * shows retry.
         */
        fun updatePlayPauseIcon(fragment: PlayerFragment, imageView: ImageView, playbackState: Int){
            imageView.setImageResource(
                when (playbackState) {
                    1 -> R.drawable.ic_pause
                    2 -> R.drawable.ic_play
                    else -> R.drawable.ic_retry
                }
            )
        }
    }

    /**
     * Turns vertical swipes on the brightness layer into brightness changes, and taps into showing
     * or hiding the controls.
     */
    private inner class BrightnessGestureListener : GestureDetector.SimpleOnGestureListener() {
        var scrolling = false

        override fun onDoubleTap(motionEvent: MotionEvent): Boolean = true

        /**
         * Returning true from onDown makes the detector treat the gesture as handled, so its
         * scroll events follow.
         */
        override fun onDown(motionEvent: MotionEvent): Boolean {
            scrolling = true
            return true
        }

        override fun onScroll(
            motionEvent: MotionEvent?,
            motionEvent2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            try {
                val currentX1 = motionEvent!!.x
                val currentY1 = motionEvent.y
                val currentX2 = motionEvent2.x
                val currentY2 = motionEvent2.y

                if (scrolling) {
                    scrolling = false
                }

                // Upward drags give a positive change as a fraction of the player height, e.g. 150
                // px up on a 600 px view gives 0.25, measured from where the gesture began.
                val viewHeight = binding.playerView.height
                var change = (currentY1 - currentY2) / viewHeight
                playerBinding.apply {
                    volumeBox.visibility = View.GONE
                    brightnessBox.visibility = View.VISIBLE
                }

                Companion.adjustBrightness(this@PlayerFragment, change)
            } catch (exception: Exception) {
                // If the start event is null, the non-null assertion throws and the swipe only
                // shows or hides the controls, with a 3-second timeout when showing.
                binding.playerView.let {
                    if (controlsBinding.root.visibility == View.VISIBLE) it.hideController()
                    else {
                        it.showController()
                        it.setControllerShowTimeoutMs(3000)
                    }
                }
            }
            return true
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {

            binding.playerView.let {
                if (it.isControllerVisible) it.hideController()
                else it.showController()
            }
            return true
        }
    }

    /**
     * Mirrors the brightness listener for the volume layer, except that a failed swipe is ignored.
     */
    private inner class VolumeGestureListener : GestureDetector.SimpleOnGestureListener() {
        var scrolling = false

        override fun onDoubleTap(motionEvent: MotionEvent): Boolean = true

        override fun onDown(motionEvent: MotionEvent): Boolean {
            scrolling = true
            return true
        }

        override fun onScroll(
            motionEvent: MotionEvent?,
            motionEvent2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            try {
                val currentX1 = motionEvent!!.x
                val currentY1 = motionEvent.y
                val currentX2 = motionEvent2.x
                val currentY2 = motionEvent2.y

                if (scrolling) {
                    scrolling = false
                }

                val viewHeight: Int = binding.playerView.height
                // Same fraction as for brightness: it is cumulative from the gesture's first
                // touch, not from the previous scroll event.
                var change = (currentY1 - currentY2) / viewHeight
                volumeChange(change)

            } catch (exception: Exception) {
            }

            return true
        }

        private fun volumeChange(change: Float) {
            // Only one overlay box shows at a time, so the brightness box is hidden first.
            playerBinding.apply {
                brightnessBox.visibility = View.GONE
                volumeBox.visibility = View.VISIBLE
            }
            adjustVolume(this@PlayerFragment, change )
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            binding.playerView.let {
                if (it.isControllerVisible) it.hideController()
                else it.showController()
            }
            return true
        }
    }

    /**
     * Hides the visible volume or brightness overlay one second after a gesture ends.
     */
    fun endGesture() {
        // Cancelling first stops an earlier delayed hide from acting on a box that a new gesture
        // has just shown.
        hideJob?.cancel()

        if (playerBinding.volumeBox.visibility == View.VISIBLE) {
            hideJob = lifecycleScope.launch {
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if the
                // fragment is destroyed before the delay ends.
                delay(1000)
                playerBinding.volumeBox.visibility = View.GONE
            }
        }

        if (playerBinding.brightnessBox.visibility == View.VISIBLE) {
            hideJob = lifecycleScope.launch {
                delay(1000)
                playerBinding.brightnessBox.visibility = View.GONE
            }
        }
    }

}
