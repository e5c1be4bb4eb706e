/*
 * Draws a box of the given size, clipped to the given shape and filled with the background color,
 * and centers the padded icon inside it. The icon is tinted through LocalContentColor. The enabled
 * flag picks the normal or the disabled colors from CustomIconButtonColors. The box only takes
 * clicks when onClick is non-null.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

import com.ralvivel.consumer.composables.clickableWithRipple

@Composable
fun CustomIconButton(
    shape: Shape,
    size: Dp,
    colors: CustomIconButtonColors,
    contentPadding: Dp,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Both colors read the same enabled flag, so a disabled button swaps its icon and background
    // colors together.
    val iconColor = if (enabled) colors.iconColor else colors.disabledIconColor
    val backgroundColor = if (enabled) colors.backgroundColor else colors.disabledBackgroundColor

    // The clip is applied before the background so that the fill follows the shape. The caller's
    // modifier comes first in the chain, ahead of the clip, background and size.
    val buttonModifier = modifier
        .clip(shape)
        .background(backgroundColor)
        .size(size)

    // With no onClick, the plain Modifier adds nothing: the box gets no click handling and no
    // Button role.
    val clickableModifier = when {
        onClick != null -> Modifier.clickableWithRipple(
            enabled = enabled,
            role = Role.Button,
            bounded = false,
            onClick = onClick
        )

        else -> Modifier
    }

    // The click modifier is chained after the clip, background and size.
    Box(
        modifier = buttonModifier.then(clickableModifier),
        contentAlignment = Alignment.Center,
        content = {
            CompositionLocalProvider(LocalContentColor provides iconColor) {

                // The inner box applies contentPadding around the icon, and the icon sees the
                // iconColor provided just above it.
                Box(
                    modifier = Modifier.padding(contentPadding),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        icon()
                    }
                )
            }
        }
    )
}
