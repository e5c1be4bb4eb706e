/*
 * Builds the ticket outline as a single path drawn clockwise from the top edge. Each corner is an
 * arc, and each side's notch is a cubic curve centred at half the height. Both radii are raw
 * pixels, so callers convert them from Dp first. The outline is rebuilt from the given size on
 * every call.
 */
package com.ralvivel.consumer.composables.ticket

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Rounded rectangle with an inward curved notch in the middle of the left and right sides.
class TicketShape(
    private val cornerRadius: Float = 0f,
    private val horizontalRadius: Float = 0f,
) : Shape {

    /**
     * With both radii at their default of 0f, the arcs and curves shrink to points and the outline
     * becomes a plain rectangle.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val rect = Rect(Offset.Zero, size)
        // This is the vertical centre because rect starts at zero, and both notches are symmetric
        // about it.
        val y = rect.bottom / 2
        return Outline.Generic(
            Path().apply {
                moveTo(rect.left + cornerRadius, rect.top)
                lineTo(rect.right - cornerRadius, rect.top)
                // The arc's oval is cornerRadius wide, so the drawn corner has radius cornerRadius
                // / 2. Because forceMoveTo is false, arcTo first joins the current point to the
                // arc's start with a straight segment.
                arcTo(
                    Rect(
                        left = rect.right - cornerRadius,
                        top = rect.top,
                        right = rect.right,
                        bottom = rect.top + cornerRadius,
                    ),
                    270f,
                    90f,
                    false,
                )
                // The notch runs from y - 3h/4 to y + 3h/4, with both control points at (right -
                // h, y). For height 200 and h 40 it spans 70 to 130, and its deepest point, at t =
                // 0.5, is 30 px in from the right edge.
                lineTo(rect.right, y - horizontalRadius + (horizontalRadius / 4))
                cubicTo(
                    x1 = rect.right - horizontalRadius,
                    y1 = y,
                    x2 = rect.right - horizontalRadius,
                    y2 = y,
                    x3 = rect.right,
                    y3 = horizontalRadius + y - (horizontalRadius / 4),
                )
                lineTo(rect.right, rect.bottom - cornerRadius)
                arcTo(
                    Rect(
                        left = rect.right - cornerRadius,
                        top = rect.bottom - cornerRadius,
                        right = rect.right,
                        bottom = rect.bottom,
                    ),
                    0f,
                    90f,
                    false,
                )
                lineTo(rect.left + cornerRadius, rect.bottom)
                arcTo(
                    Rect(
                        left = rect.left,
                        top = rect.bottom - cornerRadius,
                        right = rect.left + cornerRadius,
                        bottom = rect.bottom,
                    ),
                    90f,
                    90f,
                    false,
                )
                // Mirrors the right notch while travelling upward, so its control points sit h
                // inside the left edge.
                lineTo(rect.left, horizontalRadius + y - (horizontalRadius / 4))
                cubicTo(
                    x1 = rect.left + horizontalRadius,
                    y1 = y,
                    x2 = rect.left + horizontalRadius,
                    y2 = y,
                    x3 = rect.left,
                    y3 = y - horizontalRadius + (horizontalRadius / 4),
                )
                lineTo(rect.left, rect.top + cornerRadius)
                arcTo(
                    Rect(
                        left = rect.left,
                        top = rect.top,
                        right = rect.left + cornerRadius,
                        bottom = rect.top + cornerRadius,
                    ),
                    180f,
                    90f,
                    false,
                )
            },
        )
    }
}
