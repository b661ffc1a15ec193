/*
 * Double-checked locking on the volatile field b. A read without the lock returns a stored value;
 * otherwise the check repeats inside synchronized(c), where c is the instance itself.
 */
package w5

import java.io.Serializable

/**
 * Lazy value whose initializer runs once under a lock.
 */
class i_2<T> (initializer: () -> T) : d<T>, Serializable {
    private var a: (() -> T)? = initializer

    @Volatile
    private var b: Any? = d0.b_2.g

    private val c: Any = this

    fun a(): T {
        val current = b
        val uninitialized = d0.b_2.g

        if (current !== uninitialized) {
            @Suppress("UNCHECKED_CAST")
            return current as T
        }

        // The second read inside the lock stops a thread that waited on the lock from running the
        // initializer again.
        return synchronized(c) {
            val latest = b
            if (latest !== uninitialized) {
                @Suppress("UNCHECKED_CAST") (latest as T)
            } else {
                val typedValue = a!!()
                b = typedValue
                // Clearing the initializer lets go of whatever it captured; b no longer holds the
                // sentinel, so it is never called again.
                a = null
                typedValue
            }
        }
    }

    override fun toString(): String =
        if (b !== d0.b_2.g) "${a()}" else "Lazy value not initialized yet."
}
