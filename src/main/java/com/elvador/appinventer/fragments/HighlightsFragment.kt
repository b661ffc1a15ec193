/*
 * Lists highlights and plays a tapped one in the activity's player container. onCreate asks the
 * shared MainViewModel for highlights and requests an interstitial. It also builds the adapter,
 * whose click either adds a new PlayerFragment carrying the highlight or hands the highlight to
 * the player already showing. onViewCreated attaches the adapter and mirrors highlightsState onto
 * the activity's stateHandler, offering a retry action on error.
 */
package com.elvador.appinventer.fragments

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elvador.appinventer.R
import com.elvador.appinventer.activities.MainActivity
import com.elvador.appinventer.databinding.FragmentHighlightsBinding
import com.elvador.appinventer.models.Highlight
import com.elvador.appinventer.viewmodels.MainViewModel
import app.ui.adapters.HighlightAdapter
import app.player.BaseHighlightsFragment
import app.player.PlayerFragment
import app.network.ErrorView
import app.network.MainLayout
import app.player.HighlightsRefreshAction
import network.ApiResult as State

class HighlightsFragment : BaseHighlightsFragment(R.layout.fragment_highlights) {

    private val binding by viewBinding(FragmentHighlightsBinding::class.java)
    val viewModel by activityViewModels<MainViewModel>()

    private lateinit var mainNavigator: ErrorView
    private lateinit var highlightsAdapter: HighlightAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs no argument, unlike the channel list; a load is requested every time this fragment
        // is created.
        viewModel.loadHighlights()
        highlightsAdapter = HighlightAdapter { highlight ->
            val mainActivity = requireActivity() as MainActivity
            val playerFragment: PlayerFragment? = mainActivity.getCurrentChannelFragment()
            // With no player present, a new PlayerFragment gets the highlight under the "high"
            // key; otherwise the existing player is reused through openPlayer and flagged as
            // showing a highlight.
            if (playerFragment == null) {
                mainActivity.supportFragmentManager.commit {
                    add(
                        mainActivity.binding.containerPlayer.id,
                        PlayerFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("high", highlight)
                            }
                        })
                }
                // Lets the system choose the orientation again once the player has been added.
                mainActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                PlayerFragment.openPlayer(playerFragment, highlight = highlight, isHighlight = true)
            }
        }
        viewModel.adsManager.showInterstitial(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read in onViewCreated, after the activity is attached; the cast fails if the host is not
        // MainActivity.
        mainNavigator = (requireActivity() as MainActivity).stateHandler
        binding.recyclerHighlights.apply {
            adapter = highlightsAdapter
        }
        // Observing with viewLifecycleOwner ties updates to the view, so no callbacks reach a
        // destroyed view.
        viewModel.highlightsState.observe(viewLifecycleOwner, Observer<State<Any>> { state ->
            when (state) {
                is State.Success<*> -> {
                    mainNavigator.showLayout(MainLayout.LoadedLayout)
                    val highlights = state.data as List<Highlight>
                    highlightsAdapter.submitList(highlights)
                }

                is State.Loading -> mainNavigator.showLayout(MainLayout.LoadingLayout)
                is State.Error -> mainNavigator.showLayout(
                    MainLayout.ErrorLayout(
                        state.message,
                        HighlightsRefreshAction(this@HighlightsFragment)
                    )
                )

                else -> {
                }
            }
        })
    }
}
