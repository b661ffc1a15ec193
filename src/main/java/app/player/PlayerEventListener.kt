package app.player

import android.view.View
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

/**
 * Four overrides act and keep pbPlayer and the retry layout in step with the expanded state; all
 * the others are empty.
 */
class PlayerEventListener(private val fragment: PlayerFragment) : Player.Listener {
    override fun M(isPlaying: Boolean) {
        // pbPlayer shows only while isPlaying is true in the expanded layout.
        fragment.playerBinding.pbPlayer.setVisibility(
            if (isPlaying && fragment.isPortrait) View.VISIBLE else View.GONE
        )
    }

    override fun P(error: PlaybackException) {
        // Code 1002 re-initialises playback directly; any other error releases the player and
        // shows the retry layout.
        if (error.errorCode == 1002)
            fragment.initializePlayer(null)
        else {
            // MotionLayoutStateHandler reads playbackPending to bring back the retry layout when
            // the player is expanded again.
            fragment.playbackPending=true
            fragment.releasePlayer()
            if (!fragment.isPortrait)
                fragment.binding.playerLayout.I()
            fragment.updatePlayPauseIcon(fragment.binding.playBtn, 0)
            fragment.playerBinding.lyRetry.setVisibility(View.VISIBLE)
        }
    }

    override fun U(state: Int) {
        // controlsVisible is true for every state other than STATE_READY, so pbPlayer stays up
        // until playback is ready.
        fragment.controlsVisible=state!= Player.STATE_READY
        fragment.playerBinding.pbPlayer.setVisibility(
            if (fragment.controlsVisible && fragment.isPortrait) View.VISIBLE else View.GONE
        )
    }

    override fun V(playWhenReady: Boolean, reason: Int) {
        // Icon state 1 when playWhenReady is set, 2 when cleared; the error path uses 0.
        fragment.updatePlayPauseIcon(fragment.binding.playBtn, if (playWhenReady) 1 else 2)
    }

    override fun B(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {

    }

    override fun C(state: Int) {

    }

    override fun D(playWhenReady: Boolean, reason: Int) {
    }

    override fun E(isLoading: Boolean) {

    }

    override fun H(repeatMode: Int) {

    }

    override fun K(shuffle: Int) {

    }

    override fun L(info: TracksInfo) {
    }

    override fun N() {

    }

    override fun O(mediaItem: MediaItem?, reason: Int) {
    }

    override fun Q(commands: Player.Commands) {
    }


    override fun R(timeline: Timeline, reason: Int) {

    }

    override fun Y(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {

    }

    override fun Z(deviceInfo: DeviceInfo) {
    }

    override fun b(isPause: Boolean) {
    }

    override fun b0(mediaMetadata: MediaMetadata) {
    }

    override fun c0(shuffleModeEnabled: Boolean) {
    }

    override fun d0(parameters: TrackSelectionParameters) {
    }

    override fun e0(w: Int, h: Int) {

    }

    override fun h0(e: PlaybackException) {

    }

    override fun i0(events: Player.Events) {

    }

    override fun j() {

    }

    override fun k(cues: MutableList<Cue?>) {
    }

    override fun m0(playbackType: Int, muted: Boolean) {
    }

    override fun o0(isLoading: Boolean) {
    }

    override fun q(videoSize: VideoSize) {
    }

    override fun u(playbackParameters: PlaybackParameters) {
    }

    override fun v(metadata: Metadata) {
    }

}
