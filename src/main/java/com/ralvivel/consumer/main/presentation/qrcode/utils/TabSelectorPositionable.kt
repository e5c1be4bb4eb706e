package com.ralvivel.consumer.main.presentation.qrcode.utils

/**
 * Contract for views that can be positioned relative to the pay button
 */
interface TabSelectorPositionable {
    val displayDensity: Float
    /**
     * Null until the parent has a positive height.
     */
    val parentHeight: Int?
    val screenHeightPx: Int
    val yPositionInWindow: Float?
    
    fun setBottomMargin(marginPx: Int)
    fun show()
    /**
     * The callback should run once parentHeight becomes non-null.
     */
    fun onLayoutReady(callback: () -> Unit)
    fun post(action: () -> Unit)
}
