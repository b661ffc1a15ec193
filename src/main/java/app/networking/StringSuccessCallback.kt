/*
 * Volley success listener that resumes a waiting coroutine with the response body string it
 * received.
 */
package app.networking

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import com.android.volley.Response

class StringSuccessCallback(
    private val continuation: Continuation<String>
) : Response.Listener<String> {
    override fun onResponse(response: String) {
        continuation.resume(response)
    }
}
