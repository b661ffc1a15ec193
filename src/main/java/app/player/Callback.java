/*
 * Declares a single no-argument hook, onComplete, with no return value.
 */
package app.player;

public interface Callback {
    void onComplete();
}
