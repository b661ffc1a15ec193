/*
 * Both constructors register a MainActivityInjector, so injection runs from the first context
 * callback whichever constructor a subclass uses. The injector reads and sets the injected flag
 * and asks generatedComponent for the component.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.elvador.appinventer.R;

/**
 * Hilt base of the main activity: holds the component manager and triggers injection.
 */
public abstract class MainActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager from
     * any thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public MainActivityBase() {
        addOnContextAvailableListener(new MainActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created at most once: the unlocked check skips the lock once it exists,
        // and the locked check keeps two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public MainActivityBase(int contentLayoutId) {
        // The main layout is always used; the argument is not read.
        super(R.layout.activity_main);
        addOnContextAvailableListener(new MainActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
