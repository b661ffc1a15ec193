package hilt.components;

import app.ads.ServiceEntryPoint;
import component.GeneratedComponent;

/**
 * Component type reached by services through ServiceEntryPoint.
 */
public abstract class BaseServiceComponent implements ServiceEntryPoint, GeneratedComponent{
}
