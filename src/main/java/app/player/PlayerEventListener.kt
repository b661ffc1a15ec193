/*
 * Reacts to ExoPlayer events by updating the player fragment's flags and views. Playback state
 * drives the shared controlsVisible flag, which together with isPortrait decides whether the
 * progress bar shows; play-when-ready changes switch the play/pause icon; errors either restart
 * the player or tear it down and show a retry layout. The listener writes fragment fields
 * directly, so MotionLayoutStateHandler reads the same controlsVisible and playbackPending values
 * when the layout changes. Most other Player.Listener callbacks are overridden with empty bodies.
 */
package app.player

import android.view.View
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

class PlayerEventListener(private val fragment: PlayerFragment) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // pbPlayer shows only while playback waits (not playing, not ready) in the expanded layout.
        fragment.playerBinding.progressBar.setVisibility(
            if (!isPlaying && fragment.controlsVisible && fragment.isPortrait) View.VISIBLE else View.GONE
        )
    }

    /**
     * Error code 1002 is handled by re-initialising the player with a null argument; every other
     * code releases the player and switches to the retry state.
     */
    override fun onPlayerError(error: PlaybackException) {
        if (error.errorCode == 1002)
            fragment.initializePlayer(null)
        else {
            // playbackPending is set so that a later motion layout change keeps the retry layout
            // visible while expanded.
            fragment.playbackPending=true
            fragment.releasePlayer()
            // When not expanded, the motion layout is transitioned to its end state before the
            // retry layout is shown.
            if (!fragment.isPortrait)
                fragment.binding.motionLayout.transitionToEnd()
            PlayerFragment.updatePlayPauseIcon(fragment, fragment.binding.playBtn, 0)
            fragment.playerBinding.retryLayout.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Any state other than READY (idle, buffering, ended) sets controlsVisible true, so the
     * progress bar shows in the expanded layout; READY hides it. Example: BUFFERING with
     * isPortrait true gives VISIBLE.
     */
    override fun onPlaybackStateChanged(state: Int) {
        fragment.controlsVisible=state!= Player.STATE_READY
        fragment.playerBinding.progressBar.setVisibility(
            if (fragment.controlsVisible && fragment.isPortrait) View.VISIBLE else View.GONE
        )
    }

    /**
     * The icon code is 1 when playWhenReady is true and 2 when it is false; the error path passes
     * 0.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        PlayerFragment.updatePlayPauseIcon(fragment, fragment.binding.playBtn, if (playWhenReady) 1 else 2)
    }

    /**
     * This and the remaining overrides have empty bodies and ignore their events.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {

    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onAvailableCommandsChanged(commands: Player.Commands) {
    }


    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

}
