/*
 * Activity-level component type combining the app's main and splash entry points with Hilt's
 * interfaces for default view model factories and fragment component builders.
 */
package hilt.components;

import app.ui.MainActivityEntryPoint;
import app.ui.SplashEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseActivityComponent implements
        MainActivityEntryPoint, SplashEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, GeneratedComponent{
}
