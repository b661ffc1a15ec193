/*
 * OkHttp interceptor that asks ConnectivityManager for the active network before every request. It
 * throws NoInternetException when no network is connected or connecting; otherwise it sends the
 * request on down the chain.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Fails requests with [NoInternetException] while no network is connected or connecting.
 */
class ConnectivityInterceptor(val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val isConnected =
            activeNetwork != null && activeNetwork.isConnectedOrConnecting
        if (!isConnected) {
            throw NoInternetException()
        }
        val realChain = chain as RealInterceptorChain
        val origin = realChain.request()
        // newBuilder().build() gives a request with the same URL, headers and body as the
        // original.
        val request = origin.newBuilder().build()
        return realChain.proceed(request)


    }
}
