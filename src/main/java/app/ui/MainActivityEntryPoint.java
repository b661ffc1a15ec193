/*
 * Component view that MainActivityInjector casts to and calls inject2 on.
 */
package app.ui;

public interface MainActivityEntryPoint {
    void inject2();
}
