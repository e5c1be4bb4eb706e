/*
 * Leaves room below rows in getItemOffsets and paints the divider drawable into that room in
 * onDraw, before the rows themselves are drawn.
 */
package com.ralvivel.consumer.stores.detail

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable, at its intrinsic height and across the list's padded width, below each
 * row but the last.
 */
class DividerItemDecorator(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION covers views that are being removed. With 5 items, positions 0 to 3 get a
        // bottom gap of the drawable's intrinsic height and position 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Loops over the children that are currently attached, not over adapter items, and leaves
        // out the last attached child.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            // Adding bottomMargin starts the divider below the row's margin, in the space that
            // getItemOffsets reserved.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
