/*
 * Companion helpers read, compare, hash and describe offsets held as packed Longs. getX and getY
 * reject Unspecified, which holds NaN in both halves.
 */
package geometry

import coroutines.GeometryUtils

// An offset is packed into a single Long: x in the high 32 bits, y in the low 32 bits.
class Offset {
    companion object {

        /**
         * Throws for Unspecified, because getX runs its check before anything is formatted.
         */
        fun describe(value: Long): String =
            "Offset(${GeometryUtils.formatFloat(getX(value))}, ${GeometryUtils.formatFloat(getY(value))})"

        val Zero: Long = GeometryUtils.packFloats(0.0f, 0.0f)

        fun getX(value: Long): Float {
            check(value != Unspecified) { "Offset is unspecified" }
            // The shift moves the high half down, and toInt keeps those 32 bits as x's raw float
            // bits.
            return Float.fromBits((value shr 32).toInt())
        }

        fun getY(value: Long): Float {
            check(value != Unspecified) { "Offset is unspecified" }
            // The mask keeps only the low 32 bits, which toInt turns into y's raw float bits.
            return Float.fromBits((value and 0xffffffffL).toInt())
        }

        /**
         * Compares the packed bits, so Unspecified equals itself even though NaN never equals NaN
         * as a float.
         */
        fun equals(value: Long, other: Long): Boolean = value == other

        val Unspecified: Long = GeometryUtils.packFloats(Float.NaN, Float.NaN)

        fun hashCode(value: Long): Int = value.hashCode()

        val Infinite: Long = GeometryUtils.packFloats(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    }

}
