/*
 * Finds the width in pixels of the widest row an OperatorsAdapter builds. Each row is built and
 * measured off-screen with no size limit, so an empty adapter gives 0.
 */
@file:JvmName("OperatorsAdapterKt")

package com.ralvivel.consumer.mobiletopups.recurring.create.adapters

import android.content.Context
import android.view.View
import android.widget.FrameLayout

fun measureContentWidth(context: Context, adapter: OperatorsAdapter): Int {
    val container = FrameLayout(context)
    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    var max = 0
    val count = adapter.count
    // Starts at 0, so rows of type 0 share one reused view from the first row onward.
    var lastType = 0
    var item: View? = null
    for (i in 0 until count) {
        val type = adapter.getItemViewType(i)
        // A type change drops the held view so that getView inflates one of the right kind.
        if (type != lastType) {
            item = null
            lastType = type
        }
        item = adapter.getView(i, item, container)
        item.measure(widthSpec, heightSpec)

        val width = item.measuredWidth
        if (width > max) max = width
    }
    return max
}
