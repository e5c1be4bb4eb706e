/*
 * Four quadrants, each pairing one OrientationVertical side with one OrientationHorizontal side,
 * so code can read either half separately.
 */
package com.ralvivel.consumer.extensions

internal enum class Quadrant(val verticalOrientation: OrientationVertical, val horizontalOrientation: OrientationHorizontal) {
    TOP_LEFT(OrientationVertical.TOP, OrientationHorizontal.LEFT),
    TOP_RIGHT(OrientationVertical.TOP, OrientationHorizontal.RIGHT),
    BOTTOM_LEFT(OrientationVertical.BOTTOM, OrientationHorizontal.LEFT),
    BOTTOM_RIGHT(OrientationVertical.BOTTOM, OrientationHorizontal.RIGHT)
}
