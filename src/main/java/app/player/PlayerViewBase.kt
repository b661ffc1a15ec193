/*
 * Wraps a ContextComponent built from a nullable context, keeping a player fragment and URL.
 */
package app.player

import android.content.Context
import t2.ContextComponent

class PlayerViewBase(
    private val fragment: PlayerFragment,
    private val url: String,
    context: Context?
) : ContextComponent(context)
