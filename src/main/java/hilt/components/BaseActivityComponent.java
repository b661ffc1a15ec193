package hilt.components;

import app.ui.MainActivityEntryPoint;
import app.ui.SplashEntryPoint;
import component.GeneratedComponent;
import factories.DefaultFactories;

/**
 * One component object serves all the activity entry points listed here.
 */
public abstract class BaseActivityComponent implements
        MainActivityEntryPoint, SplashEntryPoint, DefaultFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.f_2.a_2, GeneratedComponent{
}
