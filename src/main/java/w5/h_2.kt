/*
 * Field a holds the initializer and field b holds the value. b starts as the sentinel d0.b_2.g,
 * and the companion's field updater c sets b atomically.
 */
package w5

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lazy value published by compare-and-set; the initializer may run more than once,
 * but only the first stored result is kept.
 */
class h_2<T> (initializer: () -> T) : d<T>, Serializable {
    @Volatile
    private var a: (() -> T)? = initializer

    @Volatile
    private var b: Any? = d0.b_2.g

    fun a(): T {
        val current = b
        val uninitialized = d0.b_2.g

        if (current !== uninitialized) {
            @Suppress("UNCHECKED_CAST")
            return current as T
        }

        val initializerValue = a
        // A null initializer means that another thread has already stored a value, so the code
        // skips to reading b.
        if (initializerValue != null) {
            val newValue = initializerValue()
            while (true) {
                if (c.compareAndSet(this, uninitialized, newValue)) {
                    a = null
                    return newValue
                }
                // A failed compare-and-set with b no longer the sentinel means another thread won,
                // so the loop exits and that thread's value is returned.
                if (c.get(this) !== uninitialized) break
            }
        }
        return b as T
    }

    /**
     * a() is called only once b holds a value, so toString never runs the initializer.
     */
    override fun toString(): String =
        if (b !== d0.b_2.g) "${a()}" else "Lazy value not initialized yet."

    companion object {
        private val c = AtomicReferenceFieldUpdater.newUpdater(
            h_2::class.java,
            Any::class.java,
            "b"
        )
    }
}
