/*
 * Draws a rounded icon button in two overloads: the Painter overload wraps the painter in an Icon
 * and delegates to the content overload, which takes any composable that receives a tint color.
 * The content overload picks a visual state from loading, enabled and press input, then takes
 * background and content colors for that state from the ButtonColors. It builds a Box with a
 * minimum size, an optional test tag, a border, a clipped background and click handling. While
 * loading, a progress spinner replaces the content and clicks are turned off.
 */
package com.ralvivel.consumer.composables.mosaico.button.icon

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp

import com.ralvivel.consumer.composables.mosaico.button.model.ButtonColors
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonSizes
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonState
import com.ralvivel.consumer.resources.R

@Composable
fun BaseIconButton(
    painter: Painter,
    sizes: ButtonSizes,
    colors: ButtonColors,
    borderWidth: Dp,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    indication: Boolean = true,
    onClick: () -> Unit,
) {
    // The lambda's argument is the content color for the current state, so the icon tint changes
    // on press, disable or loading.
    BaseIconButton(
        sizes = sizes,
        colors = colors,
        borderWidth = borderWidth,
        modifier = modifier,
        testTag = testTag,
        loading = loading,
        enabled = enabled,
        onClick = onClick,
        indication = indication,
        content = {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.sizeIn(
                    minWidth = sizes.iconButtonIconSize,
                    minHeight = sizes.iconButtonIconSize,
                ),
                tint = it
            )
        }
    )
}

@Composable
fun BaseIconButton(
    sizes: ButtonSizes,
    colors: ButtonColors,
    borderWidth: Dp,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    indication: Boolean = true,
    content: @Composable (Color) -> Unit,
) {
    // The same interaction source is passed to clickable below, so the pressed flag tracks real
    // presses on this button.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()

    // With indication false, null is passed to clickable, so there is no press feedback but clicks
    // still run.
    val indicationValue =
        if (indication) LocalIndication.current else null

    // Visual state derived from loading, enabled and pressed, in that priority
    val buttonState by remember(loading, enabled) {
        // Reading the delegated pressed state inside derivedStateOf makes it recompute on each
        // press change. The remember keys rebuild it when loading or enabled change. For example,
        // loading true while pressed gives Loading, because the earlier branch wins.
        derivedStateOf {
            when {
                loading -> ButtonState.Loading
                !enabled -> ButtonState.Disabled
                pressed -> ButtonState.Pressed
                else -> ButtonState.Default
            }
        }
    }

    val state = colors.colorsForState(buttonState)

    // Modifier order matters here: the border is drawn first, then clip limits the background and
    // the clickable's press feedback to the rounded shape.
    Box(
        modifier = modifier
            .sizeIn(
                minWidth = sizes.iconButtonSize,
                minHeight = sizes.iconButtonSize,
            )
            .let {
                if (testTag != null) {
                    it
                        .semantics {
                            // This exposes the test tag as a resource id, so UI automation outside
                            // Compose can find the button.
                            testTagsAsResourceId = true
                        }
                        .testTag(testTag)
                } else {
                    it
                }
            }
            .focusProperties {
                // This keeps the button out of focus traversal, in addition to the disabled
                // focusable below.
                canFocus = false
            }
            .focusable(enabled = false)
            .border(
                width = borderWidth,
                color = colors.borderColor,
                shape = RoundedCornerShape(sizes.borderRadius)
            )
            .clip(RoundedCornerShape(sizes.borderRadius))
            .background(state.background)
            .clickable(
                interactionSource = interactionSource,
                indication = indicationValue,
                enabled = !loading && enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
        content = {
            if (!loading) {
                // Content gets only the color; it is responsible for applying it.
                content(state.content)
            } else {
                // The spinner uses the icon size, so the button keeps the same dimensions while
                // loading.
                CircularProgressIndicator(
                    modifier = Modifier.size(sizes.iconButtonIconSize),
                    color = state.content,
                    strokeWidth = dimensionResource(id = R.dimen.border_width_2)
                )
            }
        }
    )
}
