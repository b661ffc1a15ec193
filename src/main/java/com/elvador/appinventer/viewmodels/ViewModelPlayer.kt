/*
 * Declares an empty ViewModel with no state and no methods.
 */
package com.elvador.appinventer.viewmodels

import androidx.lifecycle.ViewModel

class ViewModelPlayer : ViewModel()
