/*
 * Shows pulsing placeholder blocks in place of UI while data loads. SkeletonContainer publishes a
 * loading flag through a composition local, and each descendant using skeletonable reads that flag
 * at composition. While the flag is true, skeletonable can enforce a minimum size, paints a
 * shaped, tinted background through skeleton, and skips drawing the node's own content. While the
 * flag is false, the node lays out and draws as usual.
 */
package com.ralvivel.consumer.composables.skeleton

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R

/**
 * Defaults to false, so skeletonable used outside any SkeletonContainer never shows a placeholder.
 */
val LocalSkeletonVisible = compositionLocalOf { false }

/**
 * Wraps [content] so that, when [isLoading] is true, all descendant [Modifier.skeletonable]
 * modifiers render a pulsing skeleton placeholder instead of their normal content.
 */
@Composable
fun SkeletonContainer(
    isLoading: Boolean,
    content: @Composable () -> Unit
) {
    // Descendants reading LocalSkeletonVisible recompose when isLoading changes, switching
    // placeholders on or off together.
    CompositionLocalProvider(
        LocalSkeletonVisible provides isLoading
    ) {
        content()
    }
}

fun Modifier.skeleton(
    visible: Boolean,
    shape: Shape = RoundedCornerShape(8.dp),
    alpha: Float? = null
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "skeleton"
        properties["visible"] = visible
        properties["shape"] = shape
        properties["alpha"] = alpha
    }
) {
    // Returning the receiver unchanged also means no infinite transition is created while hidden.
    if (!visible) {
        return@composed this
    }
    // A non-null alpha gives a steady tint. With null, alpha animates from 1 to 0.6 over 600 ms,
    // then reverses back to 1, repeating forever.
    val animatedAlpha = alpha ?: run {
        val infiniteTransition = rememberInfiniteTransition(label = "skeleton")
        infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 0.6f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 600),
                repeatMode = RepeatMode.Reverse
            ),
            label = "alpha"
        ).value
    }
    // Clipping before the background makes the tint follow the shape's rounded corners.
    this
        .clip(shape)
        .background(colorResource(R.color.surface_color_elevated).copy(alpha = animatedAlpha))
}

/**
 * Enables a skeleton placeholder on this node, but only when inside a [SkeletonContainer] that
 * passes visible = true. Otherwise the node is drawn normally.
 *
 * [minWidth] / [minHeight] set a minimum size for the placeholder while it is shown.
 */
fun Modifier.skeletonable(
    minWidth: Dp = Dp.Unspecified,
    minHeight: Dp = Dp.Unspecified,
    shape: Shape = RoundedCornerShape(8.dp)
): Modifier = composed {
    val visible = LocalSkeletonVisible.current
    // Without either dimension, the placeholder takes the node's natural size, which may be zero
    // for empty content.
    val hasDimensions = minWidth != Dp.Unspecified || minHeight != Dp.Unspecified
    this
        .then(
            if (visible && hasDimensions) {
                // An Unspecified axis adds no minimum on that axis.
                Modifier.defaultMinSize(
                    minWidth = if (minWidth != Dp.Unspecified) minWidth else Dp.Unspecified,
                    minHeight = if (minHeight != Dp.Unspecified) minHeight else Dp.Unspecified
                )
            } else Modifier
        )
        .skeleton(visible = visible, shape = shape)
        .drawWithContent(
            remember<ContentDrawScope.() -> Unit>(visible) {
                {
                    // Content is hidden while the placeholder is shown
                    if (!visible) {
                        // The skeleton background comes from a modifier earlier in the chain, so
                        // it still paints while only the inner content is skipped; remember keyed
                        // on visible rebuilds this lambda when the flag flips.
                        drawContent()
                    }
                }
            }
        )
}
