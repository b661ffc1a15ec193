/*
 * Called once by BaseHighlightsFragment on first attach, via its component.
 */
package app.player;

public interface ActionCallback {
    void onAction();
}
