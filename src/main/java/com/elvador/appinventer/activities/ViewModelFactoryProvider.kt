/*
 * Lazily supplies the activity's default ViewModel factory, in the function form that
 * ViewModelLazy takes.
 */
package com.elvador.appinventer.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
