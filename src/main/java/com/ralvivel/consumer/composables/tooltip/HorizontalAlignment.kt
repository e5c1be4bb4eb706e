/*
 * Declares three horizontal alignment values: start, center, end.
 */
package com.ralvivel.consumer.composables.tooltip

/**
 * Horizontal alignment
 */
enum class HorizontalAlignment {
    START, CENTER, END
}
