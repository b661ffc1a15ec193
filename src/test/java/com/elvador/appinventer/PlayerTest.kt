/*
 * Drives PlayerFragment end to end against the stub server. open stores ad settings with enabled =
 * false, builds a MainActivity, opens a slug and waits until the fragment's view model holds the
 * stream URL in pendingSlug. The tests then follow that URL into ExoPlayer's media source, the
 * on-screen controls, the web page client, gestures, error handling with retries, and full screen.
 * Many checks call listener classes or fragment methods directly and advance the main looper with
 * waitFor, so steps that depend on timing get looper time before they are read.
 */
package com.elvador.appinventer

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import app.player.PlayerEventListener
import app.player.MotionLayoutStateHandler
import app.player.PlayerFragment
import app.player.PlayerWebViewClient
import com.elvador.appinventer.activities.MainActivity
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PlayerTest : AppTest() {
    private fun open(slug: String): Pair<MainActivity, PlayerFragment> {
        app.storeAd(enabled = false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openSlugInPlayer(slug)
        // The test waits for pendingSlug rather than for the fragment, so a returned fragment has
        // already resolved its stream URL.
        waitFor { activity.getCurrentChannelFragment()?.viewModel?.pendingSlug != null }
        return activity to activity.getCurrentChannelFragment()!!
    }

    @Test
    fun aSlugIsFetchedAndItsStreamPlays() {
        val (activity, player) = open("sport-one")
        assertEquals(server.baseUrl() + "streams/sport-one.m3u8", player.viewModel.pendingSlug)
        // The player loads that URL, with the channel's header JSON on the request.
        val requests = mutableListOf<okhttp3.mockwebserver.RecordedRequest>()
        // generateSequence drains each request the server has recorded so far without blocking
        // (timeout 0). waitFor repeats this until the playlist path shows up, and the requests add
        // up across rounds.
        assertTrue(waitFor { requests += generateSequence { server.server.takeRequest(0, java.util.concurrent.TimeUnit.MILLISECONDS) }; requests.any { it.path == "/streams/sport-one.m3u8" } })
        assertEquals("sport-one", requests.first { it.path == "/streams/sport-one.m3u8" }.getHeader("X-Channel"))
        assertEquals("Sport One", player.binding.contentBinding.channelsTitle.text.toString())
        // FLAG_SECURE is set on the window while the player shows and must be cleared once the
        // close button has been tapped.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // Its related channel is listed and plays on a tap.
        player.binding.contentBinding.channelsRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first related channel resolves to the sport-two .mpd URL once the fetch started by
        // the tap finishes.
        assertTrue(waitFor { player.viewModel.pendingSlug == server.baseUrl() + "streams/sport-two.mpd" })
        player.binding.closeBtn.performClick()
        waitFor(300) { false }
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE == 0)
        // Its settings observer went with it.
        assertTrue(org.robolectric.Shadows.shadowOf(app.contentResolver).getContentObservers(android.provider.Settings.System.CONTENT_URI).none { it is app.ads.VolumeObserver })
    }

    @Test
    fun streamUrlsComeFromTheTokenAndTextEndpoints() {
        val (_, token) = open("sport-token")
        // Only the prefix up to token= is compared, so the token value itself is not checked.
        assertTrue(token.viewModel.pendingSlug!!.startsWith(server.baseUrl() + "streams/token.m3u8?token="))
        val (_, text) = open("news-world")
        assertEquals(server.baseUrl() + "streams/text.m3u8", text.viewModel.pendingSlug)
    }

    @Test
    fun twitchRedAndDashManifestPaths() {
        val (_, twitch) = open("sport-twitch")
        // The Twitch URL gains its sig part in a later step, so the test waits until sig= shows
        // before it reads the URL.
        waitFor { twitch.viewModel.pendingSlug!!.contains("sig=") }
        val twitchUrl = twitch.viewModel.pendingSlug!!
        assertTrue(twitchUrl, twitchUrl.startsWith(server.baseUrl() + "streams/sport-twitch.m3u8?token="))
        // The expected sig is the hex form of the slug's String.hashCode, so a different slug
        // gives a different suffix.
        assertTrue(twitchUrl.endsWith("sig=" + Integer.toHexString("sport-twitch".hashCode())))
        // The token request's queue stopped its threads once it had answered.
        assertTrue(waitFor { Thread.getAllStackTraces().keys.none { it is com.android.volley.NetworkDispatcher } })
        val (_, red) = open("sport-red")
        // The red endpoint resolves to red-main.m3u8, a URL unlike the slug's own name.
        assertEquals(server.baseUrl() + "streams/red-main.m3u8", red.viewModel.pendingSlug)
        val (_, dash) = open("sport-dash")
        waitFor { dash.player != null }
        assertEquals(server.baseUrl() + "streams/dash.mpd", dash.viewModel.pendingSlug)
        // A mediaId of DashMediaSource records that the .mpd URL was given to a DASH source.
        assertEquals("DashMediaSource", dash.player!!.currentMediaItem!!.mediaId)
        // The manifest's tracks are mapped; the quality dialog lists them
        // (greyed out here, since the host has no video decoder).
        assertTrue(waitFor { dash.trackSelector!!.currentMappedTrackInfo != null && dash.player?.currentTracks?.isEmpty == false })
        dash.controlsBinding.qualityButton.performClick()
        val quality = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Quality", quality.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        val tracks = quality.findViewById<android.view.ViewGroup>(com.google.android.exoplayer2.ui.R.id.exo_track_selection_view)!!
        // The last row of the track view must be the manifest's 640 × 360 track at 0.50 Mbps.
        assertEquals("640 × 360, 0.50 Mbps", (tracks.getChildAt(tracks.childCount - 1) as android.widget.TextView).text)
    }

    @Test
    fun theMediaSourceFollowsTheUrl() {
        val (_, player) = open("sport-one")
        waitFor { player.player != null }
        // manifestOf swaps the URL, rebuilds the player and waits up to two seconds for a
        // manifest; a progressive MP4 has none, so it gives null.
        fun manifestOf(path: String): Any? {
            player.viewModel.pendingSlug = server.baseUrl() + path
            player.initializePlayer(null)
            val exo = player.player!!
            waitFor(2000) { exo.currentManifest != null }
            return exo.currentManifest
        }
        // "m3u8" anywhere in the URL picks HLS; otherwise the path's type decides.
        assertTrue(manifestOf("streams/live?format=m3u8") is com.google.android.exoplayer2.source.hls.HlsManifest)
        assertTrue(manifestOf("streams/live.mpd") is com.google.android.exoplayer2.source.dash.manifest.DashManifest)
        assertEquals(null, manifestOf("streams/clip.mp4"))
        player.viewModel.pendingSlug = "rtsp://localhost/live"
        // An rtsp URL matches no source rule, and initializePlayer throws IllegalStateException.
        org.junit.Assert.assertThrows(IllegalStateException::class.java) { player.initializePlayer(null) }
    }

    @Test
    fun playPauseFollowsThePlaybackState() {
        val (_, player) = open("sport-dash")
        waitFor { player.player != null }
        val exo = player.player!!
        val play = player.binding.playBtn
        play.performClick()
        waitFor(100) { false }
        assertFalse(exo.playWhenReady)
        // createdFromResId names the drawable the button was last given, so the test checks the
        // icon the user sees.
        assertEquals(R.drawable.ic_play, org.robolectric.Shadows.shadowOf(play.drawable).createdFromResId)
        // A stopped player is prepared again as it resumes.
        exo.stop()
        play.performClick()
        waitFor(100) { false }
        assertTrue(exo.playWhenReady)
        assertTrue(exo.playbackState != com.google.android.exoplayer2.Player.STATE_IDLE)
        assertEquals(R.drawable.ic_pause, org.robolectric.Shadows.shadowOf(play.drawable).createdFromResId)
    }

    @Test
    fun resizeMuteAndCastControls() {
        val (activity, player) = open("sport-one")
        val controls = player.controlsBinding
        val modes = (1..3).map {
            controls.adjustButton.performClick()
            // Each tap records the resize mode and the icon together.
            player.binding.playerView.resizeMode to org.robolectric.Shadows.shadowOf(controls.adjustButton.drawable).createdFromResId
        }
        // Three taps step the player view through resize modes 3, 4 and 0, which are FILL, ZOOM
        // and FIT in ExoPlayer's AspectRatioFrameLayout, each paired with the icon set on that
        // tap.
        assertEquals(listOf(3 to R.drawable.mode_crop, 4 to R.drawable.mode_none, 0 to R.drawable.mode_fill), modes)
        val audio = activity.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 5, 0)
        // Mute sets the music stream to 0; the second tap must restore a volume above 0, not
        // exactly the earlier 5.
        controls.muteButton.performClick()
        assertEquals(0, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC))
        controls.muteButton.performClick()
        assertTrue(audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) > 0)
        // Without the cast app, casting offers to install it.
        controls.castButton.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Accepting the install dialog starts a view intent for the cast app's store page.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(300) { false }
        val store = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.example.localcast", store.dataString)
        // With the cast app installed, the stream opens in it.
        org.robolectric.Shadows.shadowOf(activity.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.example.localcast"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.example.localcast"; enabled = true }
        })
        controls.castButton.performClick()
        val cast = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals("com.example.localcast", cast.`package`)
        // The cast intent targets the cast app's package and carries the current stream URL as its
        // data.
        assertEquals(player.viewModel.pendingSlug, cast.dataString)
    }

    @Test
    fun aWebPagesPlaylistPlaysOnceAndItsErrorShowsRetry() {
        val (activity, player) = open("sport-one")
        val page = android.webkit.WebView(activity)
        val client = PlayerWebViewClient(player, page)
        val playlist = server.baseUrl() + "streams/page.m3u8"
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(playlist)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf("Referer" to server.baseUrl())
        }
        // Both callbacks see the playlist URL, and the page's tag ends up holding it.
        // PlaybackRunnable compares against that tag, so the request's headers build a new data
        // source factory only when the URL differs from the tag.
        client.shouldInterceptRequest(page, request)
        client.onLoadResource(page, playlist)
        waitFor(300) { false }
        assertEquals(playlist, player.viewModel.pendingSlug)
        assertEquals(playlist, page.tag)
        // The retry layout is hidden first, so VISIBLE afterwards can only come from the error
        // callback.
        player.playerBinding.retryLayout.visibility = View.GONE
        client.onReceivedError(page, request, object : android.webkit.WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "offline"
        })
        waitFor(300) { false }
        assertEquals(View.VISIBLE, player.playerBinding.retryLayout.visibility)
    }

    @Test
    fun volumeAndBrightnessGesturesLabelAndHide() {
        val (activity, player) = open("sport-one")
        val audio = activity.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager
        val max = audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC)
        // A baseVolume of 0 makes the gesture fraction absolute: 0.5 of the maximum gives max / 2.
        // The label is that volume as a whole percent of max; for example, 7 of 15 gives 46%.
        player.baseVolume = 0
        PlayerFragment.adjustVolume(player, 0.5f)
        assertEquals(max / 2, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC))
        assertEquals("${(max / 2) * 100 / max}%", player.playerBinding.currentVolume.text.toString())
        // After a 0.3 gesture, the window's screenBrightness must read 0.8 and the label must show
        // it as a whole percent, 80%.
        PlayerFragment.adjustBrightness(player, 0.3f)
        assertEquals(0.8f, activity.window.attributes.screenBrightness, 0.001f)
        assertEquals("80%", player.playerBinding.currentBrightness.text.toString())
        player.playerBinding.brightnessBox.visibility = View.VISIBLE
        // endGesture hides the brightness box after a delay, and 1100 ms of looper time runs past
        // it.
        player.endGesture()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        assertEquals(View.GONE, player.playerBinding.brightnessBox.visibility)
    }

    @Test
    fun aTapTogglesTheControllerOnceAndTheSpinnerWaitsWithPlayback() {
        val (_, player) = open("sport-one")
        val view = player.binding.playerView
        view.hideController()
        val time = android.os.SystemClock.uptimeMillis()
        // A down and an up at the same spot 50 ms apart make one tap, which must show the hidden
        // controller once instead of toggling it twice.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 160f, 90f, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, 160f, 90f, 0))
        assertTrue(view.isControllerVisible)
        // The spinner goes once playback is ready and playing, and comes back while it buffers.
        val events = PlayerEventListener(player)
        // The spinner depends on both callbacks, so each step sends the playback state first and
        // then isPlaying.
        events.onPlaybackStateChanged(com.google.android.exoplayer2.Player.STATE_READY)
        events.onIsPlayingChanged(true)
        assertEquals(View.GONE, player.playerBinding.progressBar.visibility)
        events.onPlaybackStateChanged(com.google.android.exoplayer2.Player.STATE_BUFFERING)
        events.onIsPlayingChanged(false)
        assertEquals(View.VISIBLE, player.playerBinding.progressBar.visibility)
    }

    @Test
    fun aHighlightSetWhileAChannelLoadsStays() {
        val (activity, player) = open("sport-one")
        activity.mainViewModel.highlightsState.value = network.ApiResult.Success(emptyList())
        // slow delays the sport-two channel answer by a second, so setHighlight runs while that
        // fetch is still pending; the highlight URL must survive the late answer.
        slow("sport-two")
        player.viewModel.loadData("sport-two")
        val url = server.baseUrl() + "streams/final.m3u8"
        player.viewModel.setHighlight(com.elvador.appinventer.models.Highlight("Final", "", url))
        waitFor(1500) { false }
        assertEquals(url, player.viewModel.pendingSlug)
    }

    @Test
    fun collapsingTurnsTheControlsOff() {
        val (_, player) = open("sport-one")
        // playbackPending is true before the handler runs, and the retry layout must still end up
        // hidden.
        player.playbackPending = true
        MotionLayoutStateHandler(player).invoke(null)
        assertFalse(player.isPortrait)
        assertFalse(player.binding.playerView.useController)
        assertFalse(player.playerBinding.playerControls.isEnabled)
        assertEquals(View.GONE, player.playerBinding.retryLayout.visibility)
    }

    @Test
    fun errorsShowTheRetryLayoutUntilItsLimit() {
        val (_, player) = open("sport-one")
        // Falling behind the live window (1002) rebuilds the player instead.
        waitFor { player.player != null }
        val first = player.player
        PlayerEventListener(player).onPlayerError(
            ExoPlaybackException.createForSource(java.io.IOException("behind"), PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW)
        )
        assertTrue(player.player != null && player.player !== first)
        assertEquals(View.GONE, player.playerBinding.retryLayout.visibility)
        PlayerEventListener(player).onPlayerError(
            ExoPlaybackException.createForSource(java.io.IOException("gone"), PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED)
        )
        assertEquals(View.VISIBLE, player.playerBinding.retryLayout.visibility)
        // A network failure shows retry and leaves playbackPending true; the first retry tap
        // counts 1 in retryCount and builds a player again.
        assertTrue(player.playbackPending)
        player.playerBinding.retryButton.performClick()
        assertEquals(1, player.viewModel.retryCount)
        assertTrue(player.player != null)
        // Its tag of 3 allows four retries; the next tap closes the player.
        repeat(4) { player.playerBinding.retryButton.performClick() }
        waitFor(300) { false }
        // After the last allowed retry the fragment is removed, so isAdded is false once the
        // looper has run.
        assertFalse(player.isAdded)
    }

    @Test
    fun retryAfterAFailedFetchFetchesTheChannelAgain() {
        app.storeAd(enabled = false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val base = app.apiBaseUrl
        // Pointing the API base at down/ makes the channel fetch fail so retry shows; restoring it
        // before the tap lets the retried fetch succeed.
        app.apiBaseUrl = base + "down/"
        activity.openSlugInPlayer("sport-one")
        assertTrue(waitFor { activity.getCurrentChannelFragment()?.playerBinding?.retryLayout?.visibility == View.VISIBLE })
        app.apiBaseUrl = base
        val player = activity.getCurrentChannelFragment()!!
        player.playerBinding.retryButton.performClick()
        assertTrue(waitFor { player.viewModel.pendingSlug == base + "streams/sport-one.m3u8" })
        // The channel name is read from the activity's views, so the retry must also refill the
        // channel details, not only the stream URL.
        assertEquals("Sport One", activity.findViewById<android.widget.TextView>(R.id.channel_name)!!.text.toString())
    }

    @Test
    fun fullScreenEntersAndLeaves() {
        val (activity, player) = open("sport-one")
        // enterFullScreen(false) requests landscape and shows the volume layout; toggleFullScreen
        // undoes both and requests portrait.
        player.enterFullScreen(false)
        assertTrue(player.isFullScreen())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals(View.VISIBLE, player.playerBinding.volumeLayout.visibility)
        player.toggleFullScreen()
        assertFalse(player.isFullScreen())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertEquals(View.GONE, player.playerBinding.volumeLayout.visibility)
    }
}
