package coroutines

import java.math.BigDecimal
import java.math.RoundingMode

object GeometryUtils {
    /** Packs two floats into one Long: the first in the high 32 bits, the second in the low 32 bits. */
    fun packFloats(first: Float, second: Float): Long =
        (first.toBits().toLong() shl 32) or (second.toBits().toLong() and 0xffffffffL)

    /** The value with one decimal place; NaN and the infinities as they are. */
    fun formatFloat(value: Float): String =
        if (value.isNaN() || value.isInfinite()) value.toString()
        else BigDecimal(value.toDouble()).setScale(1, RoundingMode.HALF_UP).toString()
}
