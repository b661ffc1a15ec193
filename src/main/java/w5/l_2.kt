/*
 * Field a holds the initializer and field b holds the value, with the sentinel d0.b_2.g marking a
 * value not yet computed. The first call to a() runs the initializer, stores the result and drops
 * the initializer; there is no locking.
 */
package w5

import java.io.Serializable

/**
 * Lazy value without any synchronization.
 */
class l_2<T> (initializer: () -> T) : d<T>, Serializable {
    private var a: (() -> T)? = initializer

    private var b: Any? = d0.b_2.g

    fun a(): T {
        if (b === d0.b_2.g) {
            b = a!!()
            a = null
        }
        @Suppress("UNCHECKED_CAST")
        return b as T
    }

    override fun toString(): String =
        if (b !== d0.b_2.g) "${a()}" else "Lazy value not initialized yet."
}
