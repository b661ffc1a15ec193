/*
 * Item decoration that gives every RecyclerView item the same spacing on all four sides, read once
 * in pixels from a dimension resource.
 */
package app.ads

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(context: Context, spacingResId: Int) : RecyclerView.ItemDecoration() {
    private val spacing = context.getResources().getDimensionPixelSize(spacingResId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws if the item's layout params are not RecyclerView.LayoutParams.
        val layoutParams = view.getLayoutParams() as RecyclerView.LayoutParams
        layoutParams.viewLayoutPosition
        outRect.set(0, 0, 0, 0)
        // Neighbours each add their own inset, so with 8 px spacing the gap between two items is
        // 16 px.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
