/*
 * Holds the indicator, track and optional estimation colors for a bar.
 */
package com.ralvivel.consumer.composables.progress

import androidx.compose.ui.graphics.Color

data class ProgressBarColors(
    val indicator: Color,
    val track: Color,
    val estimationIndicator: Color? = null,
)
