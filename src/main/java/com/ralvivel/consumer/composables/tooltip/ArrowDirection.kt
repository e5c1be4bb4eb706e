package com.ralvivel.consumer.composables.tooltip

/**
 * Direction of the arrow
 */
enum class ArrowDirection {
    /**
     * Side the arrow is drawn on; the shape defaults to Down.
     */
    Up,
    Down,
    Left,
    Right
}
