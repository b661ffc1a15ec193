/*
 * Comparable value whose toString prints a.b.c as 1.6.21; equality, hashing and ordering use only
 * the private field d.
 */
package w5

class c_2 : Comparable<c_2> {
    val a = 1
    val b = 6
    val c = 21
    private val d = 67093

    override fun toString() = "$a.$b.$c"

    override fun hashCode() = d



    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is c_2 -> false
            d != other.d -> false
            else -> true
        }
    }

    /**
     * Every instance holds the same d, so this always returns 0.
     */
    override fun compareTo(other: c_2): Int = d - other.d

    companion object {
        val e = c_2()
    }
}
