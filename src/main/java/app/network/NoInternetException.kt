/*
 * IOException with a fixed message, thrown by ConnectivityInterceptor when the device is offline.
 */
package app.network

import java.io.IOException

class NoInternetException : IOException() {
    override val message: String
        get() = "No Internet Connection"
}
