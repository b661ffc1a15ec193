/*
 * The context-available callback registered in MainActivityBase's constructors drives this class.
 * It casts the activity's generated component to the entry point and runs inject2.
 */
package app.ui;

import com.elvador.appinventer.activities.MainActivity;

/**
 * Runs member injection for {@link MainActivityBase} the first time a context becomes available.
 */
public final class MainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final MainActivityBase activity;

    public MainActivityInjector(MainActivityBase mainActivityBase) {
        this.activity = mainActivityBase;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.activity.injected) {
            // The flag is set before injecting, so a repeat callback skips injection.
            this.activity.injected = true;
            MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) this.activity.generatedComponent();
            MainActivity mainActivity = (MainActivity) this.activity;
            entryPoint.inject2();
        }
    }
}
