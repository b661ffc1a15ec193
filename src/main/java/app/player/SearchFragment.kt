/*
 * Shows a channel search screen: a search box sends submitted queries to SearchViewModel and a
 * recycler lists the matching channels. The adapter is built in onCreate, before any view exists,
 * and attached in onViewCreated together with item spacing; tapping a result opens that channel by
 * slug. The error view handler is taken from MainActivity, so the fragment must be hosted there.
 */
package app.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.datatransport.runtime.scheduling.jobscheduling.d
import com.elvador.appinventer.R
import com.elvador.appinventer.activities.MainActivity
import com.elvador.appinventer.databinding.FragmentSearchBinding
import com.elvador.appinventer.viewmodels.SearchViewModel
import app.ads.SpacingItemDecoration
import app.network.ErrorView
import app.ui.adapters.ChannelAdapter
import f7.Base64Utils

class SearchFragment : BaseSearchFragment() {
    val binding by viewBinding(FragmentSearchBinding::class.java)
    lateinit var stateHandler:ErrorView
    val viewModel by viewModels<SearchViewModel>()
    lateinit var channelsAdapter: ChannelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelsAdapter =
            ChannelAdapter { channel ->
                Base64Utils.openChannel(
                    requireActivity(),
                    channel.slug
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host activity is not a MainActivity.
        stateHandler = (requireActivity() as MainActivity).stateHandler
        binding.searchFragRecycler.apply {
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    R.dimen._5sdp
                )
            )
            adapter = channelsAdapter
        }
        binding.search.apply {
            requestFocus()
            setOnQueryTextListener(
                SearchQueryListener(
                    this@SearchFragment
                )
            )
        }
        // Results are observed with the view lifecycle owner so the observer is removed when the
        // view is destroyed.
        viewModel.searchResults.observe(
            viewLifecycleOwner,
            d(
                this,
                10
            )
        )
    }
}
