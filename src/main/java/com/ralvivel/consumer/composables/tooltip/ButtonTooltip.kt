/*
 * Wraps a Material 3 TooltipBox so that an anchor composable gets a TooltipText bubble with a
 * title, a description, optional action labels and an arrow. The caller-owned TooltipState
 * controls when it shows, and a preview drives a saveable flag through TooltipPreview.
 */
package com.ralvivel.consumer.composables.tooltip

import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The caller must create and remember the TooltipState; onDismissRequest goes to TooltipBox, while
 * onDismiss and onSecondaryAction are handed on to TooltipText.
 */
@Composable
fun ButtonTooltip(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    actionLabel: String? = null,
    secondaryLabel: String? = null,
    onDismissRequest: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onSecondaryAction: (() -> Unit)? = null,
    state: TooltipState,
    anchorPosition: TooltipAnchorPosition,
    arrowDirection: ArrowDirection,
    arrowPosition: ArrowPosition? = ArrowPosition.Center,
    content: @Composable () -> Unit,
) {
    // Bubble placement follows anchorPosition alone, while arrowDirection only reaches
    // TooltipText, so the two are set independently.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(anchorPosition),
        tooltip = {
            TooltipText(
                direction = arrowDirection,
                position = arrowPosition,
                title = title,
                description = description,
                actionLabel = actionLabel,
                secondaryLabel = secondaryLabel,
                onDismiss = onDismiss,
                onSecondaryAction = onSecondaryAction
            )
        },
        state = state,
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        content = { content() }
    )
}

@PreviewLightDark
@Composable
fun ButtonTooltipPreview() {
    SatisTheme {
        // rememberSaveable keeps the flag across configuration changes, and it starts as true.
        val showDialog = rememberSaveable { mutableStateOf(true) }

        TooltipPreview(showDialog) {
            // This callback only ever sets the flag back to true.
            showDialog.value = true
        }
    }
}
