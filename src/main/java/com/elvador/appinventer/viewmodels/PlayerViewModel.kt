/*
 * Publishes either a channel loaded by slug or a highlight through dataState. The initial slug and
 * highlight come from the saved-state keys "slug" and "high". init calls loadData first and
 * setHighlight second, so when both are present the highlight is shown. The channel answer is
 * dropped when it arrives, because highlight is no longer null. At any time, slug together with
 * highlight decides whether a channel answer is kept.
 */
package com.elvador.appinventer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdManager
import app.networking.RepositoryPlayer
import com.elvador.appinventer.models.Highlight
import kotlinx.coroutines.launch
import network.ApiResult

class PlayerViewModel(
    val repository: RepositoryPlayer,
    savedStateHandle: SavedStateHandle,
    val adsManager: AdManager
) : ViewModel() {

    val dataState = MutableLiveData<ApiResult<Any>>(ApiResult.Loading)

    var slug: String? = savedStateHandle["slug"]
    var highlight: Highlight? = savedStateHandle["high"]
        private set
    @JvmField var loaded = false
    @JvmField var isLoading = false
    var lastUpdate = 0L
    var retryCount = 0
    /** The player's resize mode step: 0 crop, 1 none, 2 fill (see ControlClickListener). */
    @JvmField var adjustMode = 0
    @JvmField var pendingSlug: String? = null


    init {
        slug?.let {
            loadData(it)
        }
        highlight?.let {
            setHighlight(it)
        }
    }

    fun loadData(slug: String) {
        loaded = false
        this.slug = slug
        // Clearing highlight makes this load the current one. A later setHighlight makes its
        // answer be dropped.
        highlight = null
        pendingSlug = null
        viewModelScope.launch {

            dataState.value = ApiResult.Loading
            // A load that a newer channel or a highlight has replaced is dropped when it lands.
            repository.getChannel(slug).let { if (this@PlayerViewModel.slug == slug && highlight == null) dataState.value = it }
        }

    }

    fun setHighlight(highlight: com.elvador.appinventer.models.Highlight) {
        this.highlight = highlight
        pendingSlug = null
        // Shown at once without a request, replacing any Loading left by a pending channel load.
        dataState.value = ApiResult.Success(highlight)
    }

}
