package app.player;

/**
 * BasePlayerFragment casts its Hilt component to this type and calls it once on the first attach.
 */
public interface PlaybackCallback {
    void injectPlayback();
}
