package com.ralvivel.commons

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

/**
 * An [RecyclerView.ItemDecoration] that makes the last item of the [RecyclerView] able to stand on
 * the bottom of it.
 */
class StickyFooterItemDecoration(private val extraspace : Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * Retrieve any offsets for the given item. Part of the computation is done to make the item
     * that needs to be pinned stand on the bottom of the [RecyclerView]
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // NO_POSITION (-1) never matches the last index, so that view gets no offset.
        val viewPosition = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        val actualItemCount = adapter!!.itemCount

        // Only the last item is pushed down, and only when there are at least two items.
        if(actualItemCount > 1 && viewPosition == actualItemCount - 1) {
            val layoutManager = parent.layoutManager
            if (layoutManager is GridLayoutManager) {
                val columnsNumber = layoutManager.spanCount
                // Counts one extra slot before dividing. For example, 5 items in 2 columns gives
                // ceil(6 / 2) = 3 rows.
                val rowsNumber = ceil((actualItemCount + 1).toFloat() / columnsNumber).toInt()
                outRect.top = calculateTopOffset(parent, view, rowsNumber)
            } else {
                outRect.top = calculateTopOffset(parent, view, actualItemCount)
            }
        }
    }

    private fun calculateTopOffset(parent: RecyclerView, footerView: View, actualItemCount: Int): Int {
        // The offset is the free inner height minus content and extraspace. For example, height
        // 1000, padding 40, content 700 and extraspace 0 gives 260. Clamped to 0 when content
        // already fills the list, so the footer is not pushed further.
        val space = parent.height - parent.paddingTop - parent.paddingBottom -
                visibleChildHeightWithFooter(parent, footerView, actualItemCount) - extraspace
        return if (space < 0) 0 else space
    }

    /**
     * Calculate the sum of the heights of the children which fit inside of the [RecyclerView],
     * plus the footer's height.
     *
     * @param parent The [RecyclerView] containing the children
     * @return The sum of the children's height
     */
    private fun visibleChildHeightWithFooter(parent: RecyclerView, footerView: View, actualItemCount: Int): Int {
        // The range end is exclusive, so the last counted child is skipped and the footer's own
        // height is added below. With no children the range is empty.
        val lastPosition = Math.min(parent.childCount, actualItemCount) - 1
        var result = 0
        for (i in 0..< lastPosition) {
            val params = parent.getChildAt(i).layoutParams as RecyclerView.LayoutParams
            result += +parent.getChildAt(i).height +
                    params.topMargin +
                    params.bottomMargin
        }
        // A zero height means the footer has not been laid out yet, so it is measured here first.
        val height = if(footerView.height == 0) {
            fixLayoutSize(footerView, parent)
            footerView.height
        } else {
            footerView.height
        }
        return result + height
    }

    /**
     * Applies the fixed layout size to the given view.
     *
     * @param view   [View] to finish measuring.
     * @param parent the parent list this view is attached to.
     */
    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        // Give the view wrap-content params if it has none yet
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            parent.width,
            View.MeasureSpec.EXACTLY
        )
        // UNSPECIFIED lets the footer report its natural height instead of being capped to the
        // list.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            parent.height,
            View.MeasureSpec.UNSPECIFIED
        )
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight, view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom, view.layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        // Lays the view out at the origin only so that height returns the measured value.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
