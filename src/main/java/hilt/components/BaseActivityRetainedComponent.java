/*
 * Activity-retained component type: Hilt's retained component plus entry points that supply an
 * activity component builder and the retained lifecycle.
 */
package hilt.components;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;

public abstract class BaseActivityRetainedComponent
        implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent{
}
