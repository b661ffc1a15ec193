/*
 * Starts the home coroutine in the view model's scope, so it is cancelled when that view model is
 * cleared.
 */
package app.player

import androidx.lifecycle.viewModelScope
import com.elvador.appinventer.fragments.HomeFragment
import coroutines.MainGetHomeCoroutine
import kotlinx.coroutines.launch

class HomeLoadHandler(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        model.viewModelScope.launch { MainGetHomeCoroutine(model)() }
    }

}
