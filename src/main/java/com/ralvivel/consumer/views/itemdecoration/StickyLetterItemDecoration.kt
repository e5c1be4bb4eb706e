package com.ralvivel.consumer.views.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * Shows, in a column left of the rows, the first letter of [names] (one name per adapter
 * position, sorted) beside the first row of each letter. The letter of the topmost group sticks to
 * the top of the list until the next group's row pushes it up.
 */
class StickyLetterItemDecoration(
    context: Context,
    private val names: List<String>,
) : RecyclerView.ItemDecoration() {

    private val columnWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics)
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        color = attributes.getColor(0, Color.BLACK)
        attributes.recycle()
    }

    private fun letterAt(position: Int): Char? =
        names.getOrNull(position)?.firstOrNull()?.uppercaseChar()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = columnWidth.toInt()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var drawn: Char? = null
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            val letter = letterAt(position) ?: continue
            val sticky = drawn == null
            // Below the topmost group, only a group's first row shows its letter.
            if (!sticky && letterAt(position - 1) == letter) continue
            var top = child.top.toFloat()
            if (sticky) {
                top = max(top, parent.paddingTop.toFloat())
                val nextGroup = (index + 1 until parent.childCount)
                    .map { parent.getChildAt(it) }
                    .firstOrNull { letterAt(parent.getChildAdapterPosition(it)) != letter }
                if (nextGroup != null) top = min(top, (nextGroup.top - child.height).toFloat())
            }
            drawn = letter
            val baseline = top + child.height / 2f - (paint.descent() + paint.ascent()) / 2f
            c.drawText(letter.toString(), columnWidth / 2f, baseline, paint)
        }
    }
}
