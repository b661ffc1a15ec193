package app.networking

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import requests.RequestCallbacks

class StringSuccessCallback<T>(
    private val continuation: Continuation<String>
) : RequestCallbacks.SuccessListener<String> {
    /**
     * Resumes the suspended caller with the body; a second resume throws.
     */
    override fun onSuccess(response: String) {
        continuation.resume(response)
    }
}
