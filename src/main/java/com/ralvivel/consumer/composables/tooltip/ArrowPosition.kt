package com.ralvivel.consumer.composables.tooltip

/**
 * Arrow position relative to the tooltip boundaries
 */
enum class ArrowPosition {
    /** Arrow at the start (left/top) */
    Start,
    /** Arrow at the center */
    Center,
    /** Arrow at the end (right/bottom) */
    End,
    /** Arrow aligned with anchor element */
    AnchorRelative
}
