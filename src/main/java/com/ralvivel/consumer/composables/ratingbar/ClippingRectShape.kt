/*
 * Supplies a Compose Shape that clips content to a rectangle covering only a fraction of the
 * available width at full height.
 */
package com.ralvivel.consumer.composables.ratingbar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A simple shape that creates a rectangle of a given width fraction.
 */
internal class ClippingRectShape(
    private val fillWidthFraction: Float,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // The width scales by the fraction while the height stays full, so 0.5 on a 40×40 size
        // gives a 20×40 outline. Layout direction is ignored, so the rectangle always starts at
        // the left edge.
        val rect = Rect(
            offset = Offset.Zero,
            size = Size(width = size.width * fillWidthFraction, height = size.height),
        )
        return Outline.Rectangle(rect)
    }
}
