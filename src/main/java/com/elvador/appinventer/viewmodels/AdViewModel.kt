/*
 * Holds the ad settings and the shared ad state. At construction it reads the "ad" string from
 * preferences, or a bundled encoded default when none is stored, runs it through decode, and has
 * Gson parse the result into AdCustom. adState is exposed read-only as adStateFlow, and time
 * starts from the parsed config.
 */
package com.elvador.appinventer.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import com.elvador.appinventer.models.AdCustom
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import f7.decode

class AdViewModel(preferences: SharedPreferences, gson: Gson, val cache: SimpleCache) : ViewModel() {

    // Stored ad settings, falling back to a bundled encoded default
    @JvmField val adConfig: AdCustom = gson.fromJson(
        preferences.getString(
            "ad",
            "eyJiYW5uZXIiOiJodHRwczovL3Bicy50d2ltZy5jb20vbWVkaWEvRk9uTGJENFdZQUlTZS1pLnBuZyIsIm5hdCI6Imh0dHBzOi8vcGJzLnR3aW1nLmNvbS9tZWRpYS9GT25OeHhxV1FBTXlLNFUuanBnIiwibGlua0IiOiJodHRwczovLzF4cmVnaXN0ZXIuY28vM0RMSnl2eCIsImxpbmtOIjoiaHR0cHM6Ly8xeHJlZ2lzdGVyLmNvLzNETEp5dngiLCJhZDEiOmZhbHNlLCJhZDIiOmZhbHNlLCJ2aWRlbyI6Imh0dHBzOi8vdmlkZW8tY2RuLnppZ2dlby5jb20vdjEvYXBwbGljYXRpb25zLzI5NjU4NjE4YTNkZTNiODQ5OGVjNmM0ODIwNzhlMjQ2L3ZpZGVvcy9lOTQ4MTVlNTFmOGI2ZTY3YWY2MzNjOWFlYzZmZWI2Mi9kb3dubG9hZF92aWRlby5tcDQiLCJ1cmwiOiJodHRwczovLzF4cmVnaXN0ZXIuY28vM0RMSnl2eCIsImVuYWJsZWQiOnRydWUsInRpbWUiOjEwMDAwfQ=="
        )!!.decode(), AdCustom::class.java
    )

    /**
     * Starts at 0, and collectors see it only through adStateFlow, which is a read-only view of
     * this same flow.
     */
    val adState = MutableStateFlow(0)
    val adStateFlow: StateFlow<Int> = adState.asStateFlow()
    var timestamp = 0L
    /**
     * Copied once from adConfig.time, so later changes to this field leave the config untouched.
     */
    var time = adConfig.time
    /**
     * Null until a coroutine is assigned to it.
     */
    var job: Job? = null

}
