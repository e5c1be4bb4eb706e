package com.ralvivel.consumer.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing steps of the design system.
 */
object SatisSpace {
    val xxs = 4.dp
}
