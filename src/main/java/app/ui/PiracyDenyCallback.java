/*
 * Answers PiracyChecker's refusal by showing the splash's error state 3 with an empty action. The
 * reported error and the app found are not used.
 */
package app.ui;

import com.elvador.appinventer.activities.Splash;
import com.github.javiersantos.piracychecker.PiracyChecker;

import kotlin.Unit;

/**
 * A refused licence stops at error 3, whose only button exits.
 */
public final class PiracyDenyCallback implements PiracyChecker.DoNotAllowCallback {
    public final Splash splash;

    public PiracyDenyCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void doNotAllow(PiracyChecker.PiracyCheckerError error, Object pirateApp) {
        splash.stateHandler.showError(3, () -> Unit.INSTANCE);
    }
}
