/*
 * Component view that SplashInjector casts to and calls inject on.
 */
package app.ui;

public interface SplashEntryPoint {
    void inject();
}
