/*
 * Serializable type whose nested a_2 carries a failure Throwable. The companion's a returns that
 * Throwable when given an a_2, and null for any other value.
 */
package w5

import java.io.Serializable

class g_2<out T> : Serializable {

    companion object {
        fun a(value: Any?): Throwable? =
            (value as? a_2)?.a
    }

    class a_2(val a: Throwable): Serializable {
        override fun toString(): String = "Failure($a)"
        override fun equals(other: Any?): Boolean = other is a_2 && a == other.a
        override fun hashCode(): Int = a.hashCode()
    }

}
