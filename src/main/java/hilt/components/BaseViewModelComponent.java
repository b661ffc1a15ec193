/*
 * View model component type that also supplies Hilt's map from view model class name to provider.
 */
package hilt.components;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class BaseViewModelComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, GeneratedComponent{
}
