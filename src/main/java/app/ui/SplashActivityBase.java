/*
 * Hilt base for the splash activity, built the same way as MainActivityBase. Each constructor
 * registers a SplashInjector, which injects members once when a context first becomes available.
 * generatedComponent lazily builds the activity component manager under a lock. The default
 * view-model factory goes through Hilt so that injected view models can be created.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.elvador.appinventer.R;

public abstract class SplashActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked test in generatedComponent never reads a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public SplashActivityBase() {
        addOnContextAvailableListener(new SplashInjector(this));
    }

    public SplashActivityBase(int layoutResID) {
        // The splash layout is always used; the argument is not read.
        super(R.layout.activity_splash);
        addOnContextAvailableListener(new SplashInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
