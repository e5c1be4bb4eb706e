/*
 * Shows caller content in a popup positioned relative to its parent layout, driven by a
 * TooltipPopupState. Each composition converts the state's padding to pixels and builds a
 * TooltipPositionProvider from the state's alignments, which places the popup above or below the
 * anchor and reports the vertical alignment back into the state; rememberTooltipPopupState creates
 * and remembers that state.
 */
package com.ralvivel.consumer.composables.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.res.colorResource
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Suppress("LongMethod")
@Composable
fun TooltipPopup(
    state: TooltipPopupState,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // Converted before the visibility check, so density is read on every composition; the provider
    // works in whole pixels, e.g. 12.dp at density 2.0 becomes 24.
    val paddingInPx = with(density) { state.padding.roundToPx() }
    // A hidden state renders nothing; onDismiss only notifies the caller, so hiding the popup
    // again means setting isVisible to false.
    if (!state.isVisible) return
    val verticalAlignment = state.verticalAlignment
    val horizontalAlignment = state.horizontalAlignment
    // Rebuilt on each composition from the current state, and its callback writes back the
    // vertical alignment it used, which is the same value read here.
    val tooltipPositionProvider = TooltipPositionProvider(
        anchorPadding = paddingInPx,
        verticalAlignment = verticalAlignment,
        horizontalAlignment = horizontalAlignment,
        onAlignmentCalculated = {
            state.verticalAlignment = it
        },
    )
    Popup(
        popupPositionProvider = tooltipPositionProvider,
        onDismissRequest = onDismiss,
    ) {
        // This padding is inside the popup, so it counts toward popupContentSize in the position
        // provider: START puts the padded box's left edge on the anchor's left edge.
        Box(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

@Preview
@Composable
private fun TooltipPopupPreview() {
    SatisTheme {
        val tooltipPopupState = rememberTooltipPopupState(
            visible = true,
            padding = 12.dp,
            verticalAlignment = VerticalAlignment.BOTTOM,
            horizontalAlignment = HorizontalAlignment.CENTER,
        )
        TooltipPopup(state = tooltipPopupState, onDismiss = {}) {
            TooltipSurface(
                arrowPosition = ArrowPosition.Start,
                backgroundColor = colorResource(R.color.spc_action_inverted),
            ) {
                Text(text = "This is a tooltip", color = colorResource(R.color.spc_title_inverted))
            }
        }
    }
}

@Composable
fun rememberTooltipPopupState(
    visible: Boolean = false,
    padding: Dp = 0.dp,
    verticalAlignment: VerticalAlignment = VerticalAlignment.BOTTOM,
    horizontalAlignment: HorizontalAlignment = HorizontalAlignment.START,
): TooltipPopupState {
    // Keyed on all four arguments, so changing any of them creates a fresh state and discards
    // values set on the old one, such as isVisible turned on after creation.
    return remember(visible, padding, verticalAlignment, horizontalAlignment) {
        TooltipPopupState().apply {
            isVisible = visible
            this.padding = padding
            this.verticalAlignment = verticalAlignment
            this.horizontalAlignment = horizontalAlignment
        }
    }
}
