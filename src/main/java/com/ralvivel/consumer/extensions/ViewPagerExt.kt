/*
 * Adds lambda listeners to a ViewPager2 by registering an OnPageChangeCallback that forwards one
 * kind of event.
 */
package com.ralvivel.consumer.extensions

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.doOnPageSelected(callback: (position: Int) -> Unit) {
    // The callback object is not returned, so callers cannot unregister it, and each call adds
    // another listener.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = callback(position)
    })
}

fun ViewPager2.doOnPageScrolled(
    callback: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit,
) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // Called repeatedly during a swipe, with positionOffset growing from 0 toward 1.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            callback(position, positionOffset, positionOffsetPixels)
        }
    })
}
