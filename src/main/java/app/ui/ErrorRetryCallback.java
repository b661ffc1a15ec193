package app.ui;

import com.elvador.appinventer.activities.Splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retry of the splash error layout: requests the app data again.
 */
public final class ErrorRetryCallback implements Function0<Unit> {
    public final Splash splash;

    public ErrorRetryCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public Unit invoke() {
        splash.getViewModel().loadData();
        return Unit.INSTANCE;
    }
}
