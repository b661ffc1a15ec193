/*
 * Loads the home screen, the channels for a category and the highlights from RepositoryMain into
 * three LiveData, each starting at Loading. Home is requested once at construction, and the other
 * two load on demand. A request is skipped when a Success is already held; for channels this holds
 * only if the category also matches. currentCategory also filters out channel answers for a
 * category that was replaced.
 */
package com.elvador.appinventer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdManager
import app.networking.RepositoryMain
import com.elvador.appinventer.models.Channel
import com.elvador.appinventer.models.Highlight
import com.elvador.appinventer.models.Home
import kotlinx.coroutines.launch
import network.ApiResult

class MainViewModel(
    val repository: RepositoryMain,
    val adsManager: AdManager
) : ViewModel() {

    val homeState = MutableLiveData<ApiResult<Home>>(ApiResult.Loading)

    val channelsState = MutableLiveData<ApiResult<List<Channel>>>(ApiResult.Loading)

    val highlightsState = MutableLiveData<ApiResult<List<Highlight>>>(ApiResult.Loading)

    var page = 0
    var currentCategory: String? = null
    var loading = false

    init {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value here is allowed.
            homeState.value = repository.getHome()
        }
    }

    fun loadChannels(cat: String) {
        // Example: after a successful loadChannels("a"), calling it again with "a" returns here.
        // Calling it with "b" fetches again.
        if (channelsState.value is ApiResult.Success && currentCategory == cat) {
            return
        }
        // Set before launching, so the check below can tell when an older request has been
        // superseded.
        currentCategory = cat
        viewModelScope.launch {
            channelsState.value = ApiResult.Loading
            // An answer for a category that another has since replaced is dropped, however late.
            repository.getCategory(cat).let { if (currentCategory == cat) channelsState.value = it }
        }
    }

    fun loadHighlights() {
        // Only Success stops the call, so after an error the next call fetches again.
        if (highlightsState.value is ApiResult.Success) {
            return
        }
        viewModelScope.launch {
            highlightsState.value = ApiResult.Loading
            highlightsState.value = repository.getHighlights()
        }
    }

}
