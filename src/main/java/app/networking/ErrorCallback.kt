/*
 * Volley error listener resuming a waiting coroutine with null, so every request failure becomes a
 * null result.
 */
package app.networking

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import com.android.volley.Response

class ErrorCallback(private val continuation: Continuation<String?>) : Response.ErrorListener {
    override fun onErrorResponse(error: com.android.volley.VolleyError?) {
        continuation.resume(null)
    }
}
