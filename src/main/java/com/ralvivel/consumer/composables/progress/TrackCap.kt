package com.ralvivel.consumer.composables.progress

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Icon configuration for a track cap with customizable padding, background and shape
 *
 * @param icon Icon painter resource
 * @param iconColor Color of the icon
 * @param iconPadding Padding around the icon inside the container
 * @param backgroundColor Background color of the container
 * @param padding Padding around the container
 * @param shape Shape of the container
 */
data class TrackCap(
    val icon: Painter,
    val iconColor: Color,
    val iconPadding: Dp = 0.dp,
    val backgroundColor: Color = Color.Transparent,
    val padding: Dp = 0.dp,
    val shape: Shape = Shape.Circle
) {
    /**
     * Shape options for the track cap background container
     */
    sealed interface Shape {
        /**
         * Circle is the default when no shape is given.
         */
        data object Circle : Shape
        data object Square : Shape
        /**
         * Only RoundRect carries data, its corner radius. Circle and Square are single objects, so
         * they compare equal by identity.
         */
        data class RoundRect(val cornerRadius: CornerRadius) : Shape
    }
}
