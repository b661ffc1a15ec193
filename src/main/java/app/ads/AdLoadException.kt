/*
 * Wraps a failure text as an IOException whose message returns that text.
 */
package app.ads

import java.io.IOException

class AdLoadException(private val error: String) : IOException() {
    override val message: String get() = error
}
