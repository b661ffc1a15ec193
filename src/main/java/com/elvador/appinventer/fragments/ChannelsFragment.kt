/*
 * Shows the channels of one category as a list and opens a tapped channel. onCreate reads the
 * category from the "cat" argument and asks the activity-scoped MainViewModel to load it. It also
 * builds the adapter and requests an interstitial. onViewCreated attaches that adapter to the list
 * and observes channelsState, passing each loading, success or error state to the activity's
 * stateHandler.
 */
package com.elvador.appinventer.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elvador.appinventer.R
import com.elvador.appinventer.activities.MainActivity
import com.elvador.appinventer.databinding.FragmentChannelsBinding
import com.elvador.appinventer.models.Channel
import com.elvador.appinventer.viewmodels.MainViewModel
import f7.Base64Utils.openChannel
import app.ui.adapters.ChannelAdapter
import app.player.BaseChannelsFragment
import app.ads.SpacingItemDecoration
import app.network.ErrorView
import app.network.MainLayout
import app.player.ChannelsRefreshAction
import network.ApiResult as State

class ChannelsFragment : BaseChannelsFragment(R.layout.fragment_channels) {

    private val binding by viewBinding(FragmentChannelsBinding::class.java)
    val viewModel by activityViewModels<MainViewModel>()

    /**
     * Stays empty unless onCreate finds a "cat" argument, and with no argument no load is
     * requested at all.
     */
    var category = ""

    private lateinit var mainNavigator: ErrorView

    private lateinit var channelsAdapter: ChannelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("cat")?.let {
            category = it
            // Loading starts before the view exists, so a result can arrive early; LiveData hands
            // the latest state to the observer once onViewCreated subscribes.
            viewModel.loadChannels(category)
        }
        // The adapter is built once per fragment, not per view, so a re-created view reuses it; a
        // tap passes the channel's slug to openChannel.
        channelsAdapter = ChannelAdapter { channel ->
            openChannel(requireActivity(), channel.slug)
        }
        viewModel.adsManager.showInterstitial(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast requires MainActivity as host; any other activity throws ClassCastException
        // here.
        mainNavigator = (requireActivity() as MainActivity).stateHandler
        binding.recyclerChannels.apply {
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    R.dimen._5sdp
                )
            )
            adapter = channelsAdapter
        }
        viewModel.channelsState.observe(viewLifecycleOwner, Observer<State<Any>> { state ->
            when (state) {
                is State.Success<*> -> {
                    mainNavigator.showLayout(MainLayout.LoadedLayout)
                    val channels = state.data as List<Channel>
                    channelsAdapter.submitList(channels)
                }

                is State.Loading -> mainNavigator.showLayout(MainLayout.LoadingLayout)
                is State.Error -> mainNavigator.showLayout(
                    MainLayout.ErrorLayout(
                        state.message,
                        ChannelsRefreshAction(this@ChannelsFragment)
                    )
                )

                else -> {
                    /* Nothing to do here */
                }
            }
        })
    }
}
