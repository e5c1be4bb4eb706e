/*
 * Raises the drag threshold of a ViewPager2 by reaching its inner RecyclerView through reflection
 * on private fields and doubling that view's touch slop, so a swipe must travel twice as far
 * before paging starts.
 */
package com.ralvivel.commons

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import timber.log.Timber

@Deprecated(
    message = "Use ViewPager2.setPageTransformer() or NestedScrollView instead. + The reflection approach is incompatible with ART optimizations in Android 15+",
    replaceWith = ReplaceWith(""),
    level = DeprecationLevel.WARNING
)
fun ViewPager2.reduceDragSensitivity() {
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // The value is doubled in place on each call, so calling this twice on the same pager
        // multiplies the original slop by four.
        touchSlopField.set(recyclerView, touchSlop * 2)
    } catch (e: Exception) {
        // If reflection fails, the default touch slop is kept as a fallback.
        Timber.w("reduceDragSensitivity failed: ${e.message}. Consider using alternative approach.")
    }
}
