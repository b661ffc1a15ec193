/*
 * Service component type that adds the app's service injection entry point.
 */
package hilt.components;

import app.ads.ServiceEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseServiceComponent implements ServiceEntryPoint, dagger.hilt.android.components.ServiceComponent, GeneratedComponent{
}
