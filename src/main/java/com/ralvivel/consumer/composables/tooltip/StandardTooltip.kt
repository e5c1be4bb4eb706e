/*
 * Wraps any content with a popup tooltip that shows a title and an optional subtitle on a shaped
 * background, with the shape positioned against the wrapped content's measured bounds.
 * StandardTooltip records those bounds in parent coordinates through onGloballyPositioned and
 * holds them in remembered state. It passes them, together with the alignments read from the
 * TooltipPopupState, to TwoLinesTooltipContent, which builds a TooltipBackgroundShape from
 * density-converted dimension resources. The caller's state and onDismiss callback are handed
 * straight to TooltipPopup.
 */
package com.ralvivel.consumer.composables.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StandardTooltip(
    title: String,
    subtitle: String = "",
    tooltipState: TooltipPopupState,
    onDismiss: () -> Unit,
    wrapper: @Composable () -> Unit
) {
    Box(modifier = Modifier.wrapContentSize()) {
        // Bounds of the wrapped content, handed to the tooltip shape
        var anchorRect by remember { mutableStateOf(Rect.Zero) }
        Box(
            modifier = Modifier
                .wrapContentSize()
                .onGloballyPositioned {
                    // Bounds are read only from attached coordinates, so before the first layout
                    // anchorRect stays at Rect.Zero; because it is state, a later update
                    // recomposes the content with the real bounds.
                    if (it.isAttached) {
                        anchorRect = it.boundsInParent()
                    }
                }
        ) {
            wrapper.invoke()
            // The alignments come from the same state object given to the popup, so the shape is
            // built from the same alignment values the popup receives.
            TooltipPopup(
                state = tooltipState,
                onDismiss = onDismiss,
            ) {
                TwoLinesTooltipContent(
                    title = title,
                    subtitle = subtitle,
                    verticalAlignment = tooltipState.verticalAlignment,
                    horizontalAlignment = tooltipState.horizontalAlignment,
                    anchorRect = anchorRect
                )
            }
        }
    }
}

@Composable
private fun TwoLinesTooltipContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    verticalAlignment: VerticalAlignment,
    horizontalAlignment: HorizontalAlignment,
    anchorRect: Rect,
) {
    // The shape works in pixels, so dp dimensions are converted with the current density; for
    // example, a 4dp radius at density 2.5 becomes 10px.
    val radius = with(LocalDensity.current) { dimensionResource(id = R.dimen.border_radius_3).toPx() }
    val triangleSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.tooltip_triangle_size).toPx() }
    // A new shape is created on every recomposition, so each change to anchorRect or to the
    // alignments produces a new outline.
    val tooltipShape = TooltipBackgroundShape(
        cornerSize = radius,
        triangleSize = triangleSize,
        verticalAlignment = verticalAlignment,
        horizontalAlignment = horizontalAlignment,
        anchorRect = anchorRect
    )

    Surface(
        shape = tooltipShape,
        color = colorResource(id = R.color.spc_action_inverted),
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.spacing_3))
        ) {
            Text(
                text = title,
                style = SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(id = R.color.spc_title_inverted),
                    fontWeight = if (subtitle.isNotEmpty()) FontWeight.Bold else FontWeight.Normal,
                )
            )
            // An empty subtitle, which is the default, skips both the spacer and the second Text,
            // leaving a single-line tooltip.
            if (subtitle.isNotEmpty()) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                Text(
                    text = subtitle,
                    style = SatisTheme.typography.bodySmall.copy(
                        color = colorResource(id = R.color.spc_title_inverted),
                    )
                )
            }
        }
    }

}

@Preview
@Composable
private fun StandardTooltipTextPreview() {
    SatisTheme {
        // The preview forces the popup visible and uses Rect.Zero with the first alignment
        // entries, because no anchor is measured here.
        TooltipPopup(
            state = rememberTooltipPopupState(visible = true),
            onDismiss = {},
            content = {
                TwoLinesTooltipContent(
                    title = "Test",
                    subtitle = "Subtitle",
                    anchorRect = Rect.Zero,
                    verticalAlignment = VerticalAlignment.entries.first(),
                    horizontalAlignment = HorizontalAlignment.entries.first(),
                )
        }
    )
    }
}
