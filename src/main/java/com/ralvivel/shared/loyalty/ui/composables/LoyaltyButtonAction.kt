package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.chip.ChipColors
import com.ralvivel.consumer.composables.chip.ChipDefaults
import com.ralvivel.consumer.composables.chip.RegularActionChip
import com.ralvivel.consumer.composables.icon.SmallInfoCircleIcon
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Loyalty action button with animated ripple on the background.
 *
 * @param text Button text.
 * @param state Button state. Determines the display of the eventual icon and the action performed on click.
 * @param onClick Triggered when the button is clicked.
 * @param modifier the Modifier to be applied to this button.
 * @param enabled Enable ir disable interaction with the button.
 * @param animated Define if the outer ripple animation has to be shown.
 * @param onEvent Triggered when an event occurs.
 */
@Composable
fun LoyaltyButtonAction(
    text: String,
    state: LoyaltyButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    animated: Boolean = false,
    onEvent: (LoyaltyButtonEvent) -> Unit = {}
) {
    val pointsChipColors: ChipColors = ChipDefaults.pointsColors

    // The transition runs even when no ripple is drawn, because it is created unconditionally.
    val infiniteTransition = rememberInfiniteTransition(label = "ripple")

    val firstRippleProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(LoyaltyButtonConstants.ANIMATION_DURATION_MS, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "wave1",
    )
    // The start offset is applied only once, so this wave keeps the first wave's 1500 ms period
    // and the gap between the two rings stays at 500 ms.
    val secondRippleProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(LoyaltyButtonConstants.ANIMATION_DURATION_MS, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
            initialStartOffset = StartOffset(LoyaltyButtonConstants.WAVE2_DELAY_MS),
        ),
        label = "wave2",
    )

    // Animated ripple modifier
    val rippleModifier = if (animated && enabled) {
        // Progress values are read only inside the draw lambda, so each animation frame triggers a
        // redraw, not a recomposition.
        Modifier.drawBehind {
            val baseColor = pointsChipColors.backgroundColor
            val strokePx = LoyaltyButtonConstants.STROKE_WIDTH.toPx()
            val cornerRadiusPx = LoyaltyButtonConstants.CORNER_RADIUS.toPx()
            val maxExpansionPx = LoyaltyButtonConstants.MAX_EXPANSION.toPx()

            // Wave 1
            val inset1 = firstRippleProgress * maxExpansionPx
            // At progress 0.5 the inset is 8 dp, so the ring grows 16 dp in each dimension, with
            // corner radius 20 + 8 = 28 dp and alpha 0.25. The negative topLeft draws outside the
            // layout bounds, because drawBehind does not clip.
            drawRoundRect(
                color = baseColor.copy(alpha = (1f - firstRippleProgress) * LoyaltyButtonConstants.MAX_ALPHA),
                topLeft = Offset(-inset1, -inset1),
                size = Size(this.size.width + inset1 * 2, this.size.height + inset1 * 2),
                cornerRadius = CornerRadius(cornerRadiusPx + inset1),
                style = Stroke(width = strokePx),
            )

            // Wave 2
            val inset2 = secondRippleProgress * maxExpansionPx
            // Adding the inset to the corner radius keeps the ring concentric with the button
            // corners as it grows.
            drawRoundRect(
                color = baseColor.copy(alpha = (1f - secondRippleProgress) * LoyaltyButtonConstants.MAX_ALPHA),
                topLeft = Offset(-inset2, -inset2),
                size = Size(this.size.width + inset2 * 2, this.size.height + inset2 * 2),
                cornerRadius = CornerRadius(cornerRadiusPx + inset2),
                style = Stroke(width = strokePx),
            )
        }
    } else {
        Modifier
    }

    // A disabled button takes priority over the Cancel styling.
    val colors: ChipColors = if (!enabled) {
        pointsChipColors.copy(
            backgroundColor = pointsChipColors.backgroundDisabledColor,
            textColor = pointsChipColors.textDisabledColor,
            iconColor = pointsChipColors.iconDisabledColor,
        )
    } else {
        if (state == LoyaltyButtonState.Cancel) {
            // Cancel keeps the disabled background but stays clickable, with its own text colour.
            pointsChipColors.copy(
                backgroundColor = pointsChipColors.backgroundDisabledColor,
                textColor = colorResource(com.ralvivel.consumer.resources.R.color.action_color_secondary_elements),
                iconColor = pointsChipColors.iconDisabledColor,
            )
        } else {
            pointsChipColors
        }
    }

    // Padding is applied before the ripple, so the ripple is measured against the padded box and
    // expands outward into the surrounding layout.
    Box(
        modifier = modifier
            .padding(horizontal = dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_3))
            .then(rippleModifier),
        contentAlignment = Alignment.Center,
    ) {
        RegularActionChip(
            text = text,
            colors = colors,
            onClick = if (enabled) {
                {
                    // The state event is sent before onClick. Info sends no event but still calls
                    // onClick.
                    when (state) {
                        LoyaltyButtonState.Cancel -> onEvent(LoyaltyButtonEvent.CancelClicked)
                        LoyaltyButtonState.UsePoints -> onEvent(LoyaltyButtonEvent.ButtonClicked)
                        LoyaltyButtonState.Info -> Unit
                    }
                    onClick()
                }
            } else {
                null
            },
            endIcon = if (state == LoyaltyButtonState.Info) {
                { SmallInfoCircleIcon(colors.iconColor) }
            } else {
                null
            },
        )
    }
}

@Composable
@PreviewLightDark
private fun LoyaltyButtonActionPreview() = SatisTheme {
    LoyaltyButtonAction(
        text = "Use points",
        state = LoyaltyButtonState.UsePoints,
        onClick = {},
    )
}

/**
 * Constants for the animated LoyaltyButton.
 */
private object LoyaltyButtonConstants {
    /** Duration for each ripple wave animation in milliseconds */
    const val ANIMATION_DURATION_MS = 1500

    /** Delay before starting the second wave (staggered effect) */
    const val WAVE2_DELAY_MS = 500

    /** Corner radius of the button shape */
    val CORNER_RADIUS = 20.dp

    /** Stroke width of the ripple waves */
    val STROKE_WIDTH = 3.dp

    /** Maximum expansion distance for the ripple waves */
    val MAX_EXPANSION = 16.dp

    /** Maximum alpha for the ripple color */
    const val MAX_ALPHA = 0.5f
}
