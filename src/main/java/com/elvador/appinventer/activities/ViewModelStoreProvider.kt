/*
 * Lazily supplies the activity's ViewModelStore, in the function form that ViewModelLazy takes.
 */
package com.elvador.appinventer.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
