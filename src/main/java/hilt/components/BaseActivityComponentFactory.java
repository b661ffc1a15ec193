/*
 * Root component type: the application component plus Hilt's entry points that supply
 * activity-retained and service component builders.
 */
package hilt.components;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityComponentFactory implements ApplicationComponent,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {}
