package t2

import android.content.Context

/** A part that keeps the (nullable) context it was made with. */
open class ContextComponent(val context: Context?)
