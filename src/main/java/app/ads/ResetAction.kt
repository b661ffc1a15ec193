/*
 * Invoking it calls k with null on the held listener.
 */
package app.ads

class ResetAction(private val ADListener: y5.d) : () -> Unit {
    override fun invoke() {
        ADListener.k(null)
    }

}
