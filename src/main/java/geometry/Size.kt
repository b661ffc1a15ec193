package geometry

import by.kirich1409.viewbindingdelegate.f_2

// A size is packed into a single Long; the width is read from the low 32 bits, the height from the high 32 bits.
class Size {
    companion object {
        val Zero: Long = f_2.d(0.0f, 0.0f)

        val Unspecified = f_2.d(Float.NaN, Float.NaN)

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
