package app.ui;

import com.elvador.appinventer.activities.MainActivity;

/**
 * Runs member injection for {@link MainActivityBase} the first time a context becomes available.
 */
public final class MainActivityInjector implements b.b_2 {

    /**
     * Injection runs once; the injected flag on the activity keeps repeat calls from doing
     * anything.
     */
    public final MainActivityBase activity;

    public MainActivityInjector(MainActivityBase mainActivityBase) {
        this.activity = mainActivityBase;
    }

    @Override
    public final void a() {
        if (!this.activity.injected) {
            // The flag is set before inject2, so a repeat call made during injection also returns
            // early.
            this.activity.injected = true;
            MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) this.activity.J();
            MainActivity mainActivity = (MainActivity) this.activity;
            entryPoint.inject2();
        }
    }
}
