package com.ralvivel.consumer.composables.mosaico.button.standard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonColors
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonSizes
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Base implementation of a standard button with customizable styling and states.
 *
 * This composable serves as the foundation for the standard button variants.
 * It handles button states (default, pressed, loading, disabled), renders text with optional icons,
 * and manages interaction effects like ripple effects.
 *
 * @param modifier Modifier to be applied to the button
 * @param tag Optional Maestro tag applied to the button
 * @param leadingIcon Optional icon to display on the left side of the text
 * @param text The text to display on the button
 * @param textStyle Style to apply to the button text
 * @param trailingIcon Optional icon to display on the right side of the text
 * @param states Button states that suppress the corresponding interactive state
 * @param sizes Size configuration for the button
 * @param colors Color configuration for the button
 * @param borderWidth Width of the button border
 * @param loading Whether the button is in loading state
 * @param enabled Whether the button is enabled
 * @param onClick Callback for when the button is clicked
 */
@Composable
internal fun BaseStandardButton(
    modifier: Modifier = Modifier,
    tag: String? = null,
    leadingIcon: Painter? = null,
    text: String,
    textStyle: TextStyle = SatisTheme.typography.mosaicoBodySm.copy(
        fontWeight = FontWeight.SemiBold,
        lineHeight = 20.sp
    ),
    trailingIcon: Painter? = null,
    states: List<ButtonState> = emptyList(),
    sizes: ButtonSizes,
    colors: ButtonColors,
    borderWidth: Dp,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Track pressed state for handling button interactions
    val pressedInStates = ButtonState.Pressed in states
    // Also checked at the Pressed branch, so the Pressed state is only reached when it is not in
    // states.
    val isNotPressedState = !pressedInStates
    val source = remember { MutableInteractionSource() }

    // When Pressed is among the given states, the real pressed state is not observed,
    // but the interaction source is still used for handling clicks
    val isPressed = if (ButtonState.Pressed !in states) {
        // With Pressed in states, isPressed stays false, so a real press never yields the Pressed
        // state or its colors.
        source.collectIsPressedAsState().value
    } else false

    // Button is inactive when loading or disabled
    val isClickable = !loading && enabled

    // Determine button state based on current conditions and the given states
    val state by remember(loading, enabled, isPressed) {
        derivedStateOf {
            // Order sets precedence: Loading beats Disabled, which beats Pressed. A state listed
            // in states is skipped, so a loading, disabled button with Loading in states resolves
            // to Disabled.
            when {
                loading && ButtonState.Loading !in states -> ButtonState.Loading
                !enabled && ButtonState.Disabled !in states -> ButtonState.Disabled
                isPressed && isNotPressedState -> ButtonState.Pressed
                else -> ButtonState.Default
            }
        }
    }

    // Get colors for current state
    val stateColors = colors.colorsForState(state)

    // Configure ripple effect - only shown when button is interactive and Pressed is not among the given states
    val indication = if (isClickable && !pressedInStates) {
        // The ripple is tinted with the current content color and omitted while loading,
        // disabled or when Pressed is in states. Because clip comes before clickable in the chain,
        // the unbounded ripple is still drawn inside the rounded shape.
        ripple(
            bounded = false,
            color = stateColors.content
        )
    } else null

    // Calculate standard button dimensions from size configuration
    val standardButtonHeight = sizes.standardButtonHeight
    // Minimum width equals the height, so a short label still gives at least a square button, e.g.
    // 48dp height gives a minimum of 48dp by 48dp.
    val standardButtonEmptyWidth = standardButtonHeight
    val standardButtonFinalWidth: Dp = standardButtonEmptyWidth

    // Border is drawn before clip and background after it, so the fill follows the rounded
    // corners. Padding comes after clickable, so the padded area is part of the touch target.
    // Padding falls back to spacing_4 when the sizes give none.
    Box(
        modifier = modifier
            .sizeIn(
                minWidth = standardButtonFinalWidth,
                minHeight = standardButtonHeight
            )
            .then(tag?.let { Modifier.maestroTag(it) } ?: Modifier)
            .border(
                width = borderWidth,
                color = colors.borderColor,
                shape = RoundedCornerShape(sizes.borderRadius)
            )
            .clip(RoundedCornerShape(sizes.borderRadius))
            .background(color = stateColors.background)
            .clickable(
                interactionSource = source,
                indication = indication,
                enabled = isClickable,
                onClick = onClick
            )
            .padding(
                horizontal = sizes.standardHorizontalPadding ?: dimensionResource(R.dimen.spacing_4)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Button content row with icons and text
        Row(
            modifier = Modifier.alpha(if (loading) 0f else 1f),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icons have no content description, so only the text describes the button.
            leadingIcon?.let { icon ->
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(sizes.iconButtonIconSize),
                    tint = stateColors.content
                )
            }

            // A single line with middle ellipsis keeps both the start and the end of long text
            // visible.
            Text(
                text = text,
                overflow = TextOverflow.MiddleEllipsis,
                maxLines = 1,
                style = textStyle.copy(color = stateColors.content)
            )

            trailingIcon?.let { icon ->
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(sizes.iconButtonIconSize),
                    tint = stateColors.content
                )
            }
        }

        // Show loading indicator when needed
        if (loading) {
            // The row is hidden with alpha 0 rather than removed, so it keeps its measured size
            // and the spinner overlays it without changing the button's width.
            CircularProgressIndicator(
                modifier = Modifier.size(sizes.iconButtonIconSize),
                color = stateColors.content,
                strokeWidth = dimensionResource(R.dimen.border_width_2)
            )
        }
    }
}
