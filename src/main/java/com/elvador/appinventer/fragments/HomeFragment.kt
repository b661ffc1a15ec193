/*
 * Builds the home screen: an auto-advancing slider, a row of categories, a row of trending
 * channels and ad slots. Adapters are created once in onCreate with handler objects bound to this
 * fragment. onViewCreated wires them to the views, shows ads and observes homeState. Each success
 * fills all three lists and restarts the slide loop, which onPause and onStop cancel and onResume
 * restarts; slidingJob holds the current loop for this.
 */
package com.elvador.appinventer.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elvador.appinventer.R
import com.elvador.appinventer.activities.MainActivity
import com.elvador.appinventer.databinding.FragmentHomeBinding
import com.elvador.appinventer.models.Home
import com.elvador.appinventer.viewmodels.MainViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.ui.adapters.CategoryAdapter
import app.ui.adapters.ChannelAdapter
import app.ui.adapters.SliderAdapter
import app.player.BaseHomeFragment
import app.player.CategorySelectedHandler
import app.player.ChannelSelectedHandler
import app.player.HomeSliderClickHandler
import app.player.HomeTabSelectedHandler
import app.ads.SpacingItemDecoration
import app.network.ErrorView
import app.network.MainLayout
import app.player.HomeLoadHandler
import network.ApiResult as State

class HomeFragment : BaseHomeFragment(R.layout.fragment_home) {

    private val binding by viewBinding(FragmentHomeBinding::class.java)
    val viewModel by activityViewModels<MainViewModel>()

    private lateinit var mainNavigator: ErrorView
    private lateinit var sliderAdapter: SliderAdapter
    private lateinit var catsAdapter: CategoryAdapter
    private lateinit var channelsAdapter: ChannelAdapter

    /**
     * Null until the first successful load starts sliding.
     */
    var slidingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sliderAdapter =
            SliderAdapter(HomeTabSelectedHandler(this), HomeSliderClickHandler(this))
        catsAdapter = CategoryAdapter(CategorySelectedHandler(this))
        channelsAdapter = ChannelAdapter(ChannelSelectedHandler(this))
    }

    override fun onPause() {
        super.onPause()
        // Stops auto-advancing while the fragment is not in the foreground.
        slidingJob?.let { if (it.isActive) it.cancel() }
    }

    override fun onStop() {
        super.onStop()
        // After onPause the job is usually already cancelled, so this check then does nothing.
        slidingJob?.let { if (it.isActive) it.cancel() }
    }

    // Back in the foreground, a slider that onPause stopped advances again.
    override fun onResume() {
        super.onResume()
        // isCancelled is true only after cancel, so a null job (never started) or a running one is
        // left alone; the loop restarts with the adapter's current item count.
        if (slidingJob?.isCancelled == true) startSliding(sliderAdapter.itemCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainNavigator = (requireActivity() as MainActivity).stateHandler
        binding.viewPagerHome.apply {
            clipToPadding = false
            // Set before the adapter, so the slider begins on its first page.
            currentItem = 0
            adapter = sliderAdapter
        }
        binding.recyclerCategories.apply {
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    R.dimen.spacing_small
                )
            )
            adapter = catsAdapter
        }
        binding.recyclerTop.apply {
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    R.dimen._5sdp
                )
            )
            adapter = channelsAdapter
        }
        with(binding) {
            with(viewModel.adsManager) {
                showBanner(requireActivity(), adLayoutTop)
                // Only one of the two slots gets an ad: an MREC in startAppMrecLayout when
                // isMrecEnabled, otherwise a native ad in adHomeCustom.
                if (isMrecEnabled()) showMrec(requireActivity(), startAppMrecLayout) else loadNativeAd(
                    adHomeCustom
                )
            }
        }
        viewModel.homeState.observe(viewLifecycleOwner, Observer<State<Any>> { state ->
            when (state) {
                is State.Success<*> -> {
                    mainNavigator.showLayout(MainLayout.LoadedLayout)
                    val home = state.data as Home
                    sliderAdapter.submitList(home.slider)
                    catsAdapter.submitList(home.cats)
                    // The top row shows the trending channels.
                    channelsAdapter.submitList(home.trending)
                    // launchWhenStarted waits until the view is at least STARTED, so a result that
                    // arrives while stopped does not begin sliding in the background.
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        // Any loop still running is cancelled first, so a second success does not
                        // leave two loops moving the pager.
                        slidingJob?.let {
                            if (it.isActive) {
                                it.cancel()
                            }
                        }
                        startSliding(sliderAdapter.itemCount)
                    }
                }

                is State.Loading -> mainNavigator.showLayout(MainLayout.LoadingLayout)
                is State.Error -> mainNavigator.showLayout(
                    MainLayout.ErrorLayout(
                        state.message,
                        HomeLoadHandler(this@HomeFragment)
                    )
                )

                else -> {
                }
            }
        })
    }

    // Advances the slider every 3 seconds, wrapping back to the first page.
    fun startSliding(sliderAdapterItemCount: Int) {
        // Launched in the view's lifecycle scope, so the loop also ends when the view is
        // destroyed, even without an explicit cancel.
        slidingJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // delay suspends cancellably, so a cancel from onPause or onStop takes effect
                // during the wait.
                delay(3000)
                var newItem = binding.viewPagerHome.currentItem + 1
                // Example with 4 pages: from page 1 the next is 2, while from page 3, the last,
                // newItem is reset to 0 and the slider wraps to the start.
                if (binding.viewPagerHome.currentItem == sliderAdapterItemCount - 1) {
                    newItem = 0
                }
                binding.viewPagerHome.setCurrentItem(newItem, true)
            }
        }
    }
}
