/*
 * Enum of the two horizontal sides, used as a Quadrant component.
 */
package com.ralvivel.consumer.extensions

internal enum class OrientationHorizontal {
    LEFT, RIGHT
}
