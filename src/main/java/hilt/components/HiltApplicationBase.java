package hilt.components;

import android.app.Application;

import com.elvador.appinventer.App;

import component.ComponentManager;

/**
 * Application base that owns the root component manager and exposes its component.
 */
public abstract class HiltApplicationBase extends Application implements ComponentManager {
    public final dagger.hilt.android.internal.managers.d componentManager =
            new dagger.hilt.android.internal.managers.d(
                    new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate(), so injected fields are set before the platform callback
        // runs.
        ApplicationComponent applicationComponent = (ApplicationComponent) componentManager.generatedComponent();
        App app = (App) this;
        applicationComponent.injectApp();
        super.onCreate();
    }
}
