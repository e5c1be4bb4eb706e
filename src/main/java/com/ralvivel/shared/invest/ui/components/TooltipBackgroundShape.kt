/*
 * Builds a tooltip outline: a rounded rectangle that fills the given size, with a triangular
 * pointer attached to its top or bottom edge. The triangle is first drawn around its own origin,
 * then added to the rectangle's path at a computed offset, and the combined path becomes a generic
 * outline.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import com.ralvivel.consumer.composables.tooltip.VerticalAlignment

@Deprecated("replace with RoundedRectWithArrowShape")
internal class TooltipBackgroundShape(
    private val cornerSize: Float,
    private val triangleSize: Float,
    private val verticalAlignment: VerticalAlignment,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // A new Path starts at (0,0), so the triangle's base runs from (0,0) to (triangleSize,0)
        // with its apex halfway across at depth triangleSize/2. For example, triangleSize 20 puts
        // the TOP apex at (10,10).
        val triangleShape = Path().apply {
            val halfSize = triangleSize / 2f

            when (verticalAlignment) {
                VerticalAlignment.TOP -> {
                    // triangle shape for top aligned
                    lineTo(triangleSize / 2f, halfSize)
                    lineTo(triangleSize, 0f)
                    close()
                }
                VerticalAlignment.BOTTOM -> {
                    // triangle shape for bottom aligned
                    lineTo(triangleSize / 2f, -halfSize)
                    lineTo(triangleSize, 0f)
                    close()
                }
            }
        }

        val roundedRectAnnotation = Rect(Offset.Zero, size)
        // The pointer's left corner sits three triangle widths in from the left edge, so
        // triangleSize 20 spans x 60 to 80. Layout direction is not taken into account.
        val xOffset = roundedRectAnnotation.topLeft.x + (3 * triangleSize)
        // TOP puts the base on the bottom edge so the apex points down below the box; BOTTOM puts
        // it on the top edge pointing up, outside size.
        val yOffset = when (verticalAlignment) {
            VerticalAlignment.TOP -> roundedRectAnnotation.bottomLeft.y
            VerticalAlignment.BOTTOM -> 0f
        }

        val finalPath = Path().apply {
            addRoundRect(RoundRect(roundedRectAnnotation, CornerRadius(cornerSize)))
            addPath(triangleShape, Offset(xOffset, yOffset))
            close()
        }

        return Outline.Generic(finalPath)
    }
}
