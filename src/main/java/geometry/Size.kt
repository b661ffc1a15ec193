package geometry

import coroutines.GeometryUtils

// A size is packed into a single Long; the width is read from the low 32 bits, the height from the high 32 bits.
class Size {
    companion object {
        val Zero: Long = GeometryUtils.packFloats(0.0f, 0.0f)

        val Unspecified = GeometryUtils.packFloats(Float.NaN, Float.NaN)

        fun getWidth(value: Long): Float {
            check(value != Unspecified) { "Size is unspecified" }
            // toInt keeps the low 32 bits, which hold the width; Offset keeps its first value in
            // the high bits instead.
            return Float.fromBits(value.toInt())
        }

        fun getHeight(value: Long): Float {
            check(value != Unspecified) { "Size is unspecified" }
            return Float.fromBits((value shr 32).toInt())
        }
    }

}
