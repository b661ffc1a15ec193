package common

object FloatComparison {
    /** Equal under Float.compare: NaN equals NaN, and 0.0 differs from -0.0. */
    fun areEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}
