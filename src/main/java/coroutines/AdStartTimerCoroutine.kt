package coroutines

import com.elvador.appinventer.viewmodels.AdViewModel
import kotlinx.coroutines.delay

class AdStartTimerCoroutine(
    private val viewModel: AdViewModel
) {

    // Publishes the remaining time, then counts it down by one second per second until it reaches zero.
    suspend operator fun invoke() {
        viewModel.adState.value = viewModel.time
        // A time of zero or less is published once, with no delay.
        if (viewModel.time > 0) {
            delay(1000)
        } else return
        do {
            // Each step subtracts 1000, so 2500 publishes 1500, 500, then -500 and stops.
            viewModel.time -= 1000
            viewModel.adState.value = viewModel.time
            if (viewModel.time > 0) {
                delay(1000)
            }
        } while (viewModel.time > 0)
    }
}
