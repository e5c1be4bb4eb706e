/*
 * Builds a tooltip outline: a rounded rectangle filling the layout size, joined with a triangle
 * arrow on its top or bottom edge. The arrow's x position comes from the anchor rectangle's
 * position and the horizontal alignment, clamped to the width. Both paths merge into one outline.
 */
package com.ralvivel.consumer.composables.tooltip

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

@Deprecated("replace with RoundedRectWithArrowShape")
class TooltipBackgroundShape(
    private val cornerSize: Float,
    private val triangleSize: Float,
    private val verticalAlignment: VerticalAlignment,
    private val horizontalAlignment: HorizontalAlignment,
    private val anchorRect: Rect
): Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Height is half the base, so a base of 20 gives an arrow 10 tall.
        val triangleHeight = triangleSize / 2

        // The triangle is drawn from the origin and later shifted by the offset in addPath; TOP
        // draws toward positive y, BOTTOM toward negative y.
        val trianglePath = Path().apply {
            when (verticalAlignment) {
                VerticalAlignment.TOP -> {
                    // triangle pointing downwards
                    lineTo(triangleSize / 2, triangleHeight)
                    lineTo(triangleSize, 0f)
                    close()
                }
                VerticalAlignment.BOTTOM -> {
                    // triangle pointing upwards
                    lineTo(triangleSize / 2, -triangleHeight)
                    lineTo(triangleSize, 0f)
                    close()
                }
            }
        }

        // arrows should follow element under the tooltip
        // compute boundaries
        val rect = size.toRect()
        val screenWidth = size.width

        val centerX = anchorRect.let { rect ->
            rect.left + (rect.right - rect.left) / 2
        }

        //spazio a sinistra fino alla freccia

        val space = when(horizontalAlignment){
            // coerceIn throws if its range is empty, here when width is below 2 * triangleSize.
            HorizontalAlignment.START -> (anchorRect.left - rect.left)
                .coerceIn(triangleSize, screenWidth - triangleSize)
            // rect.left is 0 because toRect starts at the origin; anchor 100..200 and triangleSize
            // 20 give 150 - 10 = 140, centring the base under the anchor.
            HorizontalAlignment.CENTER -> (centerX - rect.left - triangleSize / 2)
                .coerceIn(0f, screenWidth - triangleSize)
            // Width 300, centerX 150 and triangleSize 20 give 140, kept within 20..260.
            HorizontalAlignment.END -> (rect.right - rect.left - centerX - triangleSize / 2)
                .coerceIn(triangleSize, screenWidth - (2f * triangleSize))
        }

        // TOP places the arrow on the bottom edge, y = height; BOTTOM places it on the top edge.
        val spaceY = when(verticalAlignment){
            VerticalAlignment.TOP -> rect.bottomLeft.y
            VerticalAlignment.BOTTOM -> 0f
        }

        val path = Path().apply {
            addRoundRect(RoundRect(rect, CornerRadius(cornerSize)))
            //x di sinistra dove mette la freccia e y per spostare in basso o in alto la freccia
            addPath(trianglePath, offset = Offset(x = space, y = spaceY))
            close()
        }

        return Outline.Generic(path)
    }
}
