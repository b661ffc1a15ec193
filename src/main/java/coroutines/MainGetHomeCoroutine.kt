/*
 * Publishes Loading to the view model's home state, then replaces it with the repository's getHome
 * result.
 */
package coroutines

import com.elvador.appinventer.viewmodels.MainViewModel
import network.ApiResult

class MainGetHomeCoroutine(
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke() {
        viewModel.homeState.value = ApiResult.Loading
        viewModel.homeState.value = viewModel.repository.getHome()
    }
}
