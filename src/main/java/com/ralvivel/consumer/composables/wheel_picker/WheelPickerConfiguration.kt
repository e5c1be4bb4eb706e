/*
 * Holds the row count, selection threshold and size for one wheel picker.
 */
package com.ralvivel.consumer.composables.wheel_picker

import androidx.compose.ui.unit.Dp

data class WheelPickerConfiguration(
    val rowCount: Int,
    val selectionThreshold: Float,
    val width: Dp,
    val height: Dp
)
