package com.ralvivel.consumer.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing steps of the design system.
 */
object SatisSpace {
    val xxs = 4.dp
    val spacing2 = 2.dp
    val small = 8.dp
    val large = 16.dp
    val xlarge = 24.dp
    val horizontalMargin = 16.dp
}
