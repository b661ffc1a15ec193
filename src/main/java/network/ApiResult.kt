package network

/**
 * The one result of a request, which callers also reach as results.ApiResult, app.api.ApiResult,
 * app.network.State and di.ResultOf: Loading, Success with its data, or Error with its ErrorView
 * code and a message.
 */
sealed class ApiResult<out T> {
    object Loading : ApiResult<Nothing>()

    class Success<out T>(@JvmField val data: T) : ApiResult<T>() {
        val highlights: T
            get() = data
    }

    class Error(@JvmField val code: Int, val message: String) : ApiResult<Nothing>()
}
