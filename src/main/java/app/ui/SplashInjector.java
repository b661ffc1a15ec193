/*
 * Injects the splash activity once: the first context callback sets the injected flag on
 * SplashActivityBase, casts its generated component to SplashEntryPoint and calls inject, and
 * later callbacks see the flag and skip.
 */
package app.ui;

import com.elvador.appinventer.activities.Splash;

public final class SplashInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SplashActivityBase splash;
    public SplashInjector(SplashActivityBase activity) {
        this.splash = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.splash.injected) {
            this.splash.injected = true;
            SplashEntryPoint entryPoint = (SplashEntryPoint) this.splash.generatedComponent();
            Splash splashActivity = (Splash) this.splash;
            entryPoint.inject();
        }
    }
}
