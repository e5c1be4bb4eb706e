/*
 * Supplies default sizes, row count, threshold and timing for the wheel picker. It also has
 * factories that build a WheelPickerConfiguration from those defaults, and a snapping fling
 * behavior for the picker's lazy list.
 */
package com.ralvivel.consumer.composables.wheel_picker

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object WheelPickerDefaults {

    val HEIGHT: Dp = 240.dp
    val COMPACT_HEIGHT: Dp = 120.dp

    val WIDTH: Dp = 0.dp

    const val VISIBLE_ROWS_COUNT = 3
    const val SELECTION_THRESHOLD = 50f
    /**
     * Milliseconds, since it is passed to tween as its duration.
     */
    const val ANIMATION_DURATION = 300

    @Composable
    fun configuration(
        rowCount: Int = VISIBLE_ROWS_COUNT,
        selectionThreshold: Float = SELECTION_THRESHOLD,
        width: Dp = WIDTH,
        height: Dp = HEIGHT
    ): WheelPickerConfiguration =
        WheelPickerConfiguration(
            rowCount = rowCount,
            selectionThreshold = selectionThreshold,
            width = width,
            height = height
        )

    /**
     * Unlike configuration, this takes no height parameter and always uses COMPACT_HEIGHT (120dp),
     * so callers can change only the row count, threshold and width.
     */
    @Composable
    fun compactConfiguration(
        rowCount: Int = VISIBLE_ROWS_COUNT,
        selectionThreshold: Float = SELECTION_THRESHOLD,
        width: Dp = WIDTH
    ): WheelPickerConfiguration =
        WheelPickerConfiguration(
            rowCount = rowCount,
            selectionThreshold = selectionThreshold,
            width = width,
            height = COMPACT_HEIGHT
        )

    @Composable
    fun snapFlingBehavior(lazyListState: LazyListState): FlingBehavior {
        // Remembered for the given list state, so that after a fling the list settles with an item
        // snapped into place.
        return rememberSnapFlingBehavior(lazyListState)
    }
}
