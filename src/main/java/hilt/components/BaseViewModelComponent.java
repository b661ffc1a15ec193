package hilt.components;

import component.GeneratedComponent;
import factories.ViewModelFactory;

/**
 * Exposes the view model provider map to the view model factory.
 */
public abstract class BaseViewModelComponent implements ViewModelFactory.ViewModelMapEntryPoint, GeneratedComponent{
}
