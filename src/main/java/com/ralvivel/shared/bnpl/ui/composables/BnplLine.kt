/*
 * Draws a vertical connector that fills whatever size the modifier gives the canvas. The line is
 * either a solid block of lineColor or a dashed stroke in the same color, and isDashed chooses
 * between them. BnplLine sets no size of its own, so a modifier with no width or height leaves
 * nothing visible.
 */
package com.ralvivel.shared.bnpl.ui.composables

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun BnplLine(
    modifier: Modifier = Modifier,
    isDashed: Boolean,
    lineColor: Color
) {
    val isScheduled = isDashed
    Canvas(
        modifier = modifier
    ) {
        if (isScheduled) {
            // Vertical line through the horizontal center, as thick as the canvas is wide
            val path = Path().apply {
                moveTo(size.width / 2, 0f)
                lineTo(size.width / 2, size.height)
            }
            // The stroke is centered on the path and as wide as the canvas, so it covers the full
            // width. The intervals alternate on and off and repeat every 70dp: a 15dp dash, a 4dp
            // gap, four 4dp dashes with 4dp gaps between them, a 15dp dash, then a 4dp gap. Phase
            // 0 starts the pattern with the 15dp dash at the top.
            drawPath(
                path = path,
                color = lineColor,
                style = Stroke(
                    width = size.width,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(
                            15.dp.toPx(),
                            4.dp.toPx(),
                            4.dp.toPx(),
                            4.dp.toPx(),
                            4.dp.toPx(),
                            4.dp.toPx(),
                            4.dp.toPx(),
                            4.dp.toPx(),
                            4.dp.toPx(),
                            4.dp.toPx(),
                            15.dp.toPx(),
                            4.dp.toPx()
                        ),
                        phase = 0f
                    )
                )
            )
        } else {
            // The solid case fills the whole canvas, so its thickness is the canvas width.
            drawRect(
                color = lineColor,
                size = size
            )
        }
    }
}
