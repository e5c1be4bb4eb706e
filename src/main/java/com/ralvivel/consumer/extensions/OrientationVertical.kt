/*
 * Enum of the two vertical sides, used as a Quadrant component.
 */
package com.ralvivel.consumer.extensions

internal enum class OrientationVertical {
    TOP, BOTTOM
}
