/*
 * Paints a soft glow behind the content using a radial gradient that fades from startColor to a
 * fully transparent endColor. The gradient is centred on the top edge and stretched horizontally.
 */
package com.ralvivel.shared.satispayplus.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun Modifier.ralvivelPlusGradient(
    startColor: Color,
    endColor: Color,
) = drawWithCache {
    // drawWithCache rebuilds this brush only when the size changes. The radius is 0.8 of the
    // width, so a 400px-wide element gets a 320px radius.
    val brush = Brush.radialGradient(
        colors = listOf(
            startColor,
            endColor.copy(alpha = 0.0f),
        ),
        center = Offset(size.width / 2.0f, 0.0f),
        radius = size.width * 0.8f,
    )
    onDrawBehind {
        val canvasScope = this.drawContext
        val canvasSize = canvasScope.size
        canvasScope.canvas.save()

        try {
            // Stretch the radial gradient horizontally into an ellipse
            canvasScope.transform.scale(scaleX = 1.58f, scaleY = 1.0f)
            this.drawRect(
                brush = brush,
                topLeft = Offset.Zero,
                size = size,
            )
        } finally {
            // This runs even if drawing throws, so the scale never carries over into later
            // drawing.
            canvasScope.canvas.restore()
            canvasScope.size = canvasSize
        }
    }
}
