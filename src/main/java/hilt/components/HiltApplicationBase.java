/*
 * Application base that owns the root component: a lazy component manager creates a
 * SingletonComponentImpl for this application on first request, and onCreate requests it and calls
 * injectApp() before Application.onCreate runs.
 */
package hilt.components;

import android.app.Application;

import com.elvador.appinventer.App;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier runs only when the manager first needs the component; ApplicationContextModule
     * gives that component this application as both its Application and its Context.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                    new dagger.hilt.android.internal.managers.ComponentSupplier() {
                        @Override
                        public Object get() {
                            return new SingletonComponentImpl(new ApplicationContextModule(HiltApplicationBase.this));
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ApplicationComponent applicationComponent = (ApplicationComponent) componentManager.generatedComponent();
        App app = (App) this;
        applicationComponent.injectApp();
        super.onCreate();
    }
}
