package com.ralvivel.consumer.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.ripple
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.addOutline
import kotlinx.coroutines.launch

/**
 * Draws a dashed border along the outline of the given [shape], on top of the content
 *
 * @param color of the border
 * @param shape whose outline is drawn
 * @param strokeWidth of the border
 * @param dashWidth for dash line 
 * @param gapWidth between dashes
 * @param cap style
 * @return the modified Modifier for dashed border
 */
fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    strokeWidth: Dp = 1.dp,
    dashWidth: Dp = 6.dp,
    gapWidth: Dp = 6.dp,
    cap: StrokeCap = StrokeCap.Square
) = this.then(
    Modifier.drawWithContent {
        // The outline is rebuilt on every draw from the current size, so the border follows any
        // resize of the element.
        val outline = shape.createOutline(size, layoutDirection, this)
        val outlinePath = androidx.compose.ui.graphics.Path().apply {
            addOutline(outline)
        }
        // The interval array is dash length then gap length in pixels. At density 2, 6dp and 6dp
        // give 12px drawn and then 12px skipped, repeated along the path.
        val style = Stroke(
            width = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(
                    dashWidth.toPx(),
                    gapWidth.toPx()
                )
            ),
            cap = cap
        )
        // Content is drawn first so the dashes land on top of it and are never hidden by it.
        drawContent()
        drawPath(outlinePath, color, style = style)
    }
)

/**
 * Standard clicableWithRipple with additional [bounded]
 *
 * @param enabled to disable click
 * @param onClickLabel refer to [clickable]
 * @param role refer to [clickable]
 * @param bounded if ripple is plotted inner bounds
 * @param onClick to trigger
 */
fun Modifier.clickableWithRipple(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    bounded: Boolean = true,
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // All three click modifiers report the inspector name "clickable".
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    // remember keeps one interaction source across recompositions. composed gives each element
    // that uses this modifier its own source.
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded = bounded),
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
    )
}


/**
 * Standard clicableWithRipple with additional [rippleBounded] and [rippleRadius] and [onLongClick]
 *
 * @param enabled to disable click
 * @param onClickLabel refer to [clickable]
 * @param role refer to [clickable]
 * @param rippleBounded if ripple is plotted inner bounds
 * @param rippleRadius custom ripple radius
 * @param onClick to trigger
 * @param onLongClick to trigger
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.combinedClickableWithRipple(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    rippleBounded: Boolean = true,
    rippleRadius: Dp = Dp.Unspecified,
    onClick: () -> Unit,
    onLongClick: () -> Unit
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
        properties["onLongClick"] = onLongClick
    }
) {
    val interactionSource = remember { MutableInteractionSource() }
    // With Dp.Unspecified, the ripple keeps its default radius.
    Modifier.combinedClickable(
        interactionSource = interactionSource,
        indication = ripple(
            bounded = rippleBounded,
            radius = rippleRadius
        ),
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onLongClick = onLongClick,
        onClick = onClick
    )
}

/**
 * Standard clicable without ripple
 *
 * @param enabled to disable click
 * @param onClickLabel refer to [androidx.compose.foundation.clickable]
 * @param role refer to [androidx.compose.foundation.clickable]
 * @param onClick to trigger
 */
fun Modifier.clickableWithoutRipple(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    val interactionSource = remember { MutableInteractionSource() }
    // A null indication means no visual press feedback. The label and role still reach
    // accessibility.
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
    )
}

/**
 * Scrolls [scrollState] to this element's position when it gains focus
 */
fun Modifier.scrollOnFocus(scrollState: ScrollState) = composed {
    val scope = rememberCoroutineScope()
    val coordinate = remember { mutableFloatStateOf(0f) }

    this.onGloballyPositioned {
        // This stores a content-space target: the current scroll plus the element's y in the root.
        // With the view scrolled 300px and the element shown at y 120, the target is 420.
        coordinate.floatValue = scrollState.value + it.positionInRoot().y
    }.onFocusEvent {
        // Only gaining focus scrolls. Losing focus is ignored.
        when (it.isFocused) {
            true -> {
                // The scroll runs in a scope tied to this composition, so it is cancelled when the
                // element leaves composition. toInt drops any fraction of a pixel.
                scope.launch { scrollState.animateScrollTo(coordinate.floatValue.toInt()) }
            }
            else -> Unit
        }
    }
}

/**
 * Draw a [Modifier.border] on shape top corners
 */
fun Modifier.topRoundedBorder(
    color: Color,
    radius: Dp,
    width: Dp = 1.dp,
    shape: Shape = RoundedCornerShape(topStart = radius, topEnd = radius)
) = composed {

    // Density is read from the composition because these values are converted outside any draw
    // scope.
    val density = LocalDensity.current
    val strokeWidthPx = with(density) { width.toPx() }
    val radiusPx = with(density) { radius.toPx() }

    Modifier
        .drawBehind {
            // This modifier sits before clip, so the clip shapes only the content and not this
            // rect. The rect keeps the full draw size but starts strokeWidth above the top, so
            // that strip shows above the content.
            drawRoundRect(
                color = color,
                topLeft = Offset(x = 0f, y = -strokeWidthPx),
                cornerRadius = CornerRadius(radiusPx, radiusPx)
            )
        }
        .clip(shape)
}

/**
 * Draw a [Modifier.border] on shape bottom corners
 */
fun Modifier.bottomRoundedBorder(
    color: Color,
    radius: Dp,
    width: Dp = 1.dp,
    shape: Shape = RoundedCornerShape(bottomStart = radius, bottomEnd = radius)
) =
    composed {
        val density = LocalDensity.current
        val strokeWidthPx = with(density) { width.toPx() }
        val radiusPx = with(density) { radius.toPx() }

        Modifier
            .drawWithContent {

                // The rect is drawn before the content and moved down by strokeWidth, so only a
                // band of that height shows below the bottom edge.
                drawRoundRect(
                    color = color,
                    topLeft = Offset(x = 0f, y = strokeWidthPx),
                    size = size,
                    cornerRadius = CornerRadius(radiusPx, radiusPx)
                )
                drawContent()
            }
            .clip(shape)
    }
