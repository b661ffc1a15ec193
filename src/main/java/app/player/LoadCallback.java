package app.player;

/**
 * BaseChannelsFragment casts its Hilt component to this type and calls it once on the first attach.
 */
public interface LoadCallback {
    void injectLoad();
}
