package app.networking

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import requests.RequestCallbacks

class ErrorCallback(private val continuation: Continuation<String?>) : RequestCallbacks.ErrorListener {
    /**
     * The error carries no detail, so the caller resumes with null.
     */
    override fun onError() {
        continuation.resume(null)
    }
}
