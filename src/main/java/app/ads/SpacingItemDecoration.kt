package app.ads

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(context: Context, spacingResId: Int) : RecyclerView.l_2() {
    private val spacing = context.getResources().getDimensionPixelSize(spacingResId)

    override fun d(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.y_2) {
        // The cast throws if the item's layout params are not RecyclerView.n.
        val layoutParams = view.getLayoutParams() as RecyclerView.n
        layoutParams.a()
        outRect.set(0, 0, 0, 0)
        // Every side gets the same spacing, so adjacent items sit twice apart: 8px spacing gives a
        // 16px gap.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
