/*
 * An image view that measures with its width spec for both dimensions, so its height follows its
 * width.
 */
package com.elvador.appinventer.helpers

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView as tall as it is wide.
 */
class SquareImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec twice makes the height follow the width: an exact 120 px width
        // spec gives a 120 px tall view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
