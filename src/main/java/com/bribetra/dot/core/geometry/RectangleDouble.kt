package com.bribetra.dot.core.geometry

/**
 * Axis-aligned rectangle given by its edges; the library uses it mostly in unit coordinates (0 to 1).
 */
data class RectangleDouble(
    val left: Double,
    val top: Double,
    val right: Double,
    val bottom: Double,
) {
    fun calculateWidth(): Double = right - left

    fun calculateHeight(): Double = bottom - top
}
