/*
 * Holds one confetti piece's fixed settings: colour, start position, end Y, duration, amplitude,
 * size and a speed multiplier defaulting to 1.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.ui.graphics.Color

internal data class ConfettiParticle(
    val color: Color,
    val startX: Float,
    val startY: Float,
    val endY: Float,
    val duration: Int,
    val amplitude: Float,
    val width: Float,
    val height: Float,
    val speedMultiplier: Float = 1f,
)
