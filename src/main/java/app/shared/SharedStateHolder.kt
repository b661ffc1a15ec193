/*
 * Holds a single process-wide h0_2 instance created with NullProvider.
 */
package app.shared

import q.h0_2

@Suppress("NOTHING_TO_INLINE")
object SharedStateHolder {
    val instance: h0_2<Any?> = h0_2(NullProvider)
}
