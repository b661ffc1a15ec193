/*
 * Provider function that always returns null, used as SharedStateHolder's initial source.
 */
package app.shared

object NullProvider : () -> Any? {
    override fun invoke(): Any? = null
}
