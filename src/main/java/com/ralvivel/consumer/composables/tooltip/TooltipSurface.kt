/*
 * Draws a tooltip-style container. It converts the Dp sizes to pixels for a
 * RoundedRectWithArrowShape, uses that shape for a Material3 Surface filled with backgroundColor,
 * and pads the content so it clears the arrow. The chosen arrowDirection drives both the shape and
 * which padding edge grows by arrowHeight, while rect and arrowOffset are passed only to the
 * shape.
 */
package com.ralvivel.consumer.composables.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R

@Composable
fun TooltipSurface(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = dimensionResource(R.dimen.border_radius_4),
    arrowWidth: Dp = dimensionResource(R.dimen.spacing_6),
    arrowHeight: Dp = dimensionResource(R.dimen.spacing_3),
    arrowDirection: ArrowDirection = ArrowDirection.Down,
    arrowPosition: ArrowPosition = ArrowPosition.Center,
    rect: Rect? = null,
    arrowOffset: Dp = 0.dp,
    values: PaddingValues = PaddingValues(0.dp),
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    // The shape takes pixel floats, so every Dp size is converted with the current screen density
    // before it is handed over.
    val density = LocalDensity.current
    // PaddingValues keeps start and end relative to layout direction, so this is needed to read
    // those sides back out of values.
    val layoutDirection = LocalLayoutDirection.current
    // The shape is rebuilt on each recomposition. With the default rect of null, no anchor
    // rectangle is supplied.
    val shape = RoundedRectWithArrowShape(
        cornerRadius = with(density) {
            cornerRadius.toPx()
        },
        arrowWidth = with(density) {
            arrowWidth.toPx()
        },
        arrowHeight = with(density) {
            arrowHeight.toPx()
        },
        arrowDirection = arrowDirection,
        arrowPosition = arrowPosition,
        anchorRect = rect,
        arrowOffset = with(density) {
            arrowOffset.toPx()
        },
    )

    // Reserve room for the arrow on the side it points to.
    val adjustedPadding = when (arrowDirection) {
        // For example, values of 8.dp on every side with an arrowHeight of 6.dp gives a bottom of
        // 14.dp and leaves the other three sides at 8.dp.
        ArrowDirection.Down -> PaddingValues(
            start = values.calculateStartPadding(layoutDirection),
            top = values.calculateTopPadding(),
            end = values.calculateEndPadding(layoutDirection),
            bottom = values.calculateBottomPadding() + arrowHeight,
        )

        ArrowDirection.Up -> PaddingValues(
            start = values.calculateStartPadding(layoutDirection),
            top = values.calculateTopPadding() + arrowHeight,
            end = values.calculateEndPadding(layoutDirection),
            bottom = values.calculateBottomPadding(),
        )

        // Left grows start and Right grows end; both are read for the current layout direction.
        ArrowDirection.Left -> PaddingValues(
            start = values.calculateStartPadding(layoutDirection) + arrowHeight,
            top = values.calculateTopPadding(),
            end = values.calculateEndPadding(layoutDirection),
            bottom = values.calculateBottomPadding(),
        )

        ArrowDirection.Right -> PaddingValues(
            start = values.calculateStartPadding(layoutDirection),
            top = values.calculateTopPadding(),
            end = values.calculateEndPadding(layoutDirection) + arrowHeight,
            bottom = values.calculateBottomPadding(),
        )
    }

    // Border and elevations are turned off, so only the shape filled with backgroundColor is
    // drawn.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        border = null,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        // Padding goes inside the surface, and content is centered in the space that remains.
        Box(
            modifier = Modifier
                .padding(adjustedPadding),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}
