/*
 * Derives, from a border's width, height and corner radius, its center point and the
 * straight-segment and quarter-arc lengths of the rounded outline. All values are computed once at
 * construction, and toString lists both the inputs and the derived values.
 */
package com.ralvivel.consumer.composables.qrcode

import kotlin.math.PI

data class BorderPathDimensions(
    val width: Float,
    val height: Float,
    val borderRadius: Float,
) {
    val centerX: Float = width / 2
    val centerY: Float = height / 2
    val cornerDiameter: Float = borderRadius * 2

    val segmentShortLength: Float = (width / 2) - borderRadius // Top and bottom segments before/after an arc
    val segmentLongLength: Float = height - (borderRadius * 2) // Left and right segments before/after an arc
    val arcLength: Float = (borderRadius * PI.toFloat()) / 2   // One corner arc

    /**
     * Two short segments, two arcs and one long side make half the perimeter: width 100, height 60
     * and radius 10 give 80 + 31.4 + 40 = 151.4.
     */
    val totalLength: Float = (segmentShortLength * 2) + (arcLength * 2) + segmentLongLength

    override fun toString(): String {
        return (
            "BorderPathDimensions(width=$width, height=$height, " +
                "borderRadius=$borderRadius, " +
                "centerX: $centerX, centerY: $centerY, cornerDiameter: $cornerDiameter, " +
                "segmentShortLength: $segmentShortLength, segmentLongLength: $segmentLongLength, " +
                "arcLength: $arcLength, totalLength: $totalLength)"
            )
    }
}
