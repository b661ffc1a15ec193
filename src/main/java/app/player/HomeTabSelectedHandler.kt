/*
 * On tab selection, cancels any running sliding job, then starts sliding again from the selected
 * position.
 */
package app.player

import com.elvador.appinventer.fragments.HomeFragment

class HomeTabSelectedHandler(private val fragment: HomeFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.slidingJob?.cancel()
        fragment.startSliding(position)
    }
}
