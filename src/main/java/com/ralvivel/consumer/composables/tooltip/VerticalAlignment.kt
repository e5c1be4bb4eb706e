/*
 * Declares a two-value enum naming top and bottom vertical placement.
 */
package com.ralvivel.consumer.composables.tooltip

enum class VerticalAlignment {
    TOP,
    BOTTOM,
}
