package com.ralvivel.consumer.composables.tooltip

import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.ralvivel.consumer.resources.R

/**
 * A box that displays a tooltip popup over the [content],
 * with a scrim while the tooltip is visible and optionally a transparent cut-out around the [content].
 *
 * @param tooltipState the state object representing the tooltip
 * @param onDismiss the callback invoked when the tooltip is dismissed
 * @param showSpotlight whether to cut a spotlight around the [content] out of the scrim
 * @param spotlightPadding the spotlight outset from the [content] bounds
 * @param spotlightCornerRadius the spotlight corner radius
 * @param tooltipContent the composable drawn in the tooltip popup
 * @param content the composable under the tooltip
 */
@Composable
fun TooltipBox(
    tooltipState: TooltipPopupState,
    onDismiss: () -> Unit,
    showSpotlight: Boolean = true,
    spotlightPadding: Dp = 6.dp,
    spotlightCornerRadius: Dp = 24.dp,
    tooltipContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
    ) {


    // Stays Rect.Zero until the first layout pass, so a spotlight drawn before then sits at the
    // top-left corner.
    var contentBounds by remember {
        mutableStateOf(Rect.Zero)
    }


    Box(
        modifier = Modifier.onGloballyPositioned { coords: LayoutCoordinates ->
            if (coords.isAttached) {
                // Root-relative bounds are used because the scrim is drawn in a separate popup,
                // not inside this Box. Updates are skipped while detached, so the last attached
                // bounds are kept.
                contentBounds = coords.boundsInRoot()
            }
        },
        contentAlignment = Alignment.TopStart,
    ) {

        content()


        ScrimWithSpotlight(
            visible = tooltipState.isVisible,
            anchorRect = contentBounds,
            showSpotlight,
            spotlightPadding = spotlightPadding,
            spotlightCornerRadius = spotlightCornerRadius,
        )

        TooltipPopup(
            tooltipState,
            onDismiss,
        ) {
            tooltipContent()
        }
    }
}

/**
 * Places the scrim's popup at the given offset from the window's top-left corner, whatever the
 * anchor.
 */
private class ScrimPositionProvider(private val offset: Int) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset = IntOffset(offset, offset)
}

@Composable
private fun ScrimWithSpotlight(
    visible: Boolean,
    anchorRect: Rect,
    showSpotlight: Boolean,
    spotlightPadding: Dp,
    spotlightCornerRadius: Dp,
) {

    val density = LocalDensity.current

    // Canvas draws in pixels, so the Dp values are converted with the current density.
    val spotlightPaddingPx = with(density){ spotlightPadding.toPx()}

    val spotlightCornerRadiusPx = with(density){ spotlightCornerRadius.toPx()}

    val baseColor = colorResource(R.color.tutorial_background)


    val alphaAnimation by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = TweenSpec(),
        label = ""
    )

    if (visible)
        // A popup lets the scrim cover areas outside this Box. With clippingEnabled false, it is
        // not clamped to the window bounds.
        Popup(
            popupPositionProvider = ScrimPositionProvider(0),
            properties = PopupProperties(
                clippingEnabled = false,
            ),
        ) {

            Canvas(
                modifier = Modifier.fillMaxSize()
            ) {
                // This scrim will cover all the screen (also in horizontal margins)
                drawRect(
                    baseColor,
                    alpha = alphaAnimation
                )

                // When showSpotlight is false, the scrim stays fully opaque over the content too.
                if (showSpotlight) {

                    // The spotlight grows by the padding on every side. For example, with left 100
                    // and right 300 and padding 12px, the left edge is 88 and the width is 224.
                    val spotlightLeft = anchorRect.left - spotlightPaddingPx
                    val spotlightTop = anchorRect.top - spotlightPaddingPx
                    val spotlightWidth =
                        anchorRect.right - anchorRect.left + spotlightPaddingPx * 2
                    val spotlightHeight =
                        anchorRect.bottom - anchorRect.top + spotlightPaddingPx * 2

                    // BlendMode.Clear erases the scrim pixels under the rounded rect whatever the
                    // colour, which cuts the see-through hole over the content.
                    drawRoundRect(
                        Color.Transparent,
                        topLeft = Offset(
                            spotlightLeft,
                            spotlightTop,
                        ),
                        size = Size(
                            spotlightWidth,
                            spotlightHeight
                        ),
                        cornerRadius = CornerRadius(spotlightCornerRadiusPx),
                        blendMode = BlendMode.Clear,
                        alpha = alphaAnimation
                    )
                }
            }
        }
}
