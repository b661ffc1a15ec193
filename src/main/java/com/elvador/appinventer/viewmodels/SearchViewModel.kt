/*
 * Runs channel searches through RepositoryMain and exposes the results read-only as searchResults.
 * query holds the latest request, so any answer for an older one is dropped.
 */
package com.elvador.appinventer.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.networking.RepositoryMain
import com.elvador.appinventer.models.Channel
import kotlinx.coroutines.launch
import network.ApiResult

class SearchViewModel(val repository: RepositoryMain) : ViewModel() {
    /**
     * Has no initial value, so observers receive nothing until the first search.
     */
    val results = MutableLiveData<ApiResult<List<Channel>>>()
    val searchResults: LiveData<ApiResult<List<Channel>>> = results
    var query = ""

    fun search(newQ: String) {
        // Example: a query of "  " returns here and leaves query and results unchanged.
        if (newQ.isBlank()) return

        query = newQ
        viewModelScope.launch {
            results.value = ApiResult.Loading
            // Results for a query that a newer one has replaced are dropped, however late.
            repository.search(newQ).let { if (query == newQ) results.value = it }
        }
    }

}
