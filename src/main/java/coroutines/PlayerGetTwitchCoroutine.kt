package coroutines

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.elvador.appinventer.viewmodels.PlayerViewModel
import kotlinx.coroutines.channels.Channel
import app.networking.ErrorCallback
import app.networking.StringSuccessCallback
import kotlin.coroutines.suspendCoroutine

class PlayerGetTwitchCoroutine (
    private val viewModel: PlayerViewModel,
    private val query: String,
    private val result: Channel<String?>
) {

    suspend operator fun invoke() {
        val repository = viewModel.repository
        // Queues a Volley string request and suspends until one of its callbacks resumes the continuation.
        val response = suspendCoroutine<String?> { continuation ->
            val request: Request<String> =
                StringRequest(query, StringSuccessCallback(continuation), ErrorCallback(continuation))
            // A new queue is built on every call, using the application context rather than any
            // shorter-lived context.
            val queue: RequestQueue = Volley.newRequestQueue(repository.context.applicationContext)
            // The queue serves this one request, so its threads stop once it has finished.
            queue.addRequestEventListener { _, event -> if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) queue.stop() }
            queue.add(request)
        }
        // Runs only after a callback resumes the continuation; an error callback decides whether
        // this line is reached.
        result.send(response)
        // Closing after the single response ends any receiver loop over this channel.
        result.close()
    }
}
