package com.elvador.appinventer.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.networking.RepositorySplash
import com.elvador.appinventer.models.AppData
import kotlinx.coroutines.launch
import network.ApiResult

class SplashViewModel(val repository: RepositorySplash) : ViewModel() {

    val appDataState = MutableLiveData<ApiResult<AppData>>(ApiResult.Loading)
    val appData: LiveData<ApiResult<AppData>> = appDataState

    /**
     * Always refetches, even after success, and each call emits Loading before the result.
     */
    fun loadData() {
        viewModelScope.launch {
            appDataState.value = ApiResult.Loading
            // The custom ad is stored before the app data opens the main screen, whose AdManager reads it.
            repository.saveAd()
            appDataState.value = repository.getAppData()

        }
    }

    /**
     * Runs the app data request again.
     */
    fun retry() = loadData()
}
