/*
 * Rect2 holds a rectangle's four edges and prints them in fromLTRB form. It compares edges through
 * FloatComparison.areEqual, and hashCode mixes the edges' raw float bits with a multiplier of 31.
 */
package geometry

import common.FloatComparison
import coroutines.GeometryUtils

class Rect2(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {

    override fun toString(): String {
        val c = '('
        val sb = StringBuilder()
        sb.append("Rect.fromLTRB")
        sb.append(c)
        sb.append(GeometryUtils.formatFloat(left))
        sb.append(", ")
        sb.append(GeometryUtils.formatFloat(top))
        sb.append(", ")
        sb.append(GeometryUtils.formatFloat(right))
        sb.append(", ")
        sb.append(GeometryUtils.formatFloat(bottom))
        sb.append(')')
        return sb.toString()
    }

    /**
     * Edges are checked in the order left, top, right, bottom, and the method returns false at the
     * first pair that areEqual rejects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Rect2) {
            return false
        }
        if (!FloatComparison.areEqual(left, other.left)) {
            return false
        }

        if (!FloatComparison.areEqual(top, other.top)) {
            return false
        }

        if (!FloatComparison.areEqual(right, other.right)) {
            return false
        }

        return FloatComparison.areEqual(bottom, other.bottom)
    }

    /**
     * Worked example: for Zero every toBits value is 0, so the hash is 0.
     */
    override fun hashCode(): Int =
        ((31 * left.toBits() + top.toBits()) * 31 + right.toBits()) * 31 + bottom.toBits()

    companion object {

    // An all-zero rectangle whose fields are read-only vals, so one instance can be shared.
    val Zero = Rect2(0.0f, 0.0f, 0.0f, 0.0f)
}


}
