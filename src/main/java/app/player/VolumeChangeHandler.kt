package app.player

/**
 * Stores the new volume and marks the mute button selected when it is zero or less.
 */
class VolumeChangeHandler(private val fragment: PlayerFragment) : (Int) -> Unit {
    override fun invoke(volume: Int) {
        fragment.baseVolume = volume
        fragment.controlsBinding.muteButton.isSelected = volume <= 0
    }
}
