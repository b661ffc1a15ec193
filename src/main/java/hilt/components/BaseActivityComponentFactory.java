package hilt.components;

import component.GeneratedComponent;

/**
 * Base of the application component; SingletonComponentImpl extends it.
 */
public abstract class BaseActivityComponentFactory implements ApplicationComponent,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2, GeneratedComponent {}
