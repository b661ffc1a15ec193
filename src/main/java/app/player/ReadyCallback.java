/*
 * Called once by BaseAdFragment on first attach, via its component.
 */
package app.player;

public interface ReadyCallback {
    void onReady();
}
