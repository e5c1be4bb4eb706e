/*
 * Builds a Surface whose colour animates towards each new target and whose long press waits for a
 * delay the caller sets. A ViewConfiguration with that delay is provided only around the clickable
 * Box. The outer configuration is then restored for the content, so nested controls keep the
 * system timings.
 */
package com.ralvivel.consumer.composables.surface

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

/**
 * A Surface that reacts to clicks, and to long clicks held for [longClickDelayMillis] when
 * [onLongClick] is given and [longClickEnabled]. The ripple is clipped to [shape]; a change of
 * [color] fades in over [animationDuration] milliseconds.
 */
@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Color,
    contentColor: Color = LocalContentColor.current,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onLongClick: (() -> Unit)? = null,
    longClickDelayMillis: Long = 1000L,
    longClickEnabled: Boolean = true,
    animationDuration: Long = 1000L,
    content: @Composable () -> Unit,
) {
    // Each new color starts a tween from the colour now shown, lasting animationDuration
    // milliseconds cut to Int; the default of 1000 fades over one second.
    val animatedColor by animateColorAsState(
        targetValue = color,
        animationSpec = tween(durationMillis = animationDuration.toInt()),
        label = "ClickableSurfaceColor",
    )
    val viewConfiguration = LocalViewConfiguration.current
    // The long click waits for longClickDelayMillis instead of the system's long press timeout.
    val longClickConfiguration = remember(viewConfiguration, longClickDelayMillis) {
        // Delegates every member to the current configuration except the long press timeout;
        // remember rebuilds the object only when either key changes.
        object : ViewConfiguration by viewConfiguration {
            override val longPressTimeoutMillis: Long = longClickDelayMillis
        }
    }
    Surface(
        modifier = modifier,
        shape = shape,
        color = animatedColor,
        contentColor = contentColor,
        border = border,
    ) {
        // combinedClickable reads its long press timeout from LocalViewConfiguration, so this
        // override must enclose it.
        CompositionLocalProvider(LocalViewConfiguration provides longClickConfiguration) {
            // propagateMinConstraints passes the Surface's minimum size on to the content. When
            // longClickEnabled is false, onLongClick becomes null and no long click is reported.
            Box(
                modifier = Modifier.combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    onLongClick = onLongClick.takeIf { longClickEnabled },
                    onClick = onClick,
                ),
                propagateMinConstraints = true,
            ) {
                // The outer configuration is restored here, so clickables inside the content use
                // the system long press timeout rather than longClickDelayMillis.
                CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
                    content()
                }
            }
        }
    }
}
