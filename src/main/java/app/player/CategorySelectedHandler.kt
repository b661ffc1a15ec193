/*
 * Navigates from the home screen to the channels screen, passing the chosen category's title as
 * the cat argument.
 */
package app.player

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.elvador.appinventer.R
import com.elvador.appinventer.fragments.HomeFragment
import com.elvador.appinventer.models.Cat

@Suppress("SpellCheckingInspection")
class CategorySelectedHandler(private val fragment: HomeFragment) : (Cat) -> Unit {
    override fun invoke(cat: Cat) {
        fragment.viewModel.loading = false
        // When the view is gone, navigation is skipped, but loading is still cleared.
        fragment.view?.let {
            it.findNavController().navigate(R.id.action_homeFragment_to_channelsFragment, bundleOf("cat" to cat.title))
        }
    }

}
