package hilt.components;

import component.GeneratedComponent;
import scopes.RetainedComponent;

/**
 * One object serves the retained component and the listed manager interfaces.
 */
public abstract class BaseActivityRetainedComponent
        implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent{
}
