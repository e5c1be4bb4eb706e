/*
 * Lays out a tooltip's content on an arrowed surface in inverted colors, and shows it in a preview
 * above a button. TooltipText only draws the content and passes clicks on; whether the tooltip
 * closes depends on the callbacks its caller supplies. TooltipPreview keeps a persistent tooltip
 * state in step with a shared boolean, so the boolean decides when the tooltip shows or hides.
 */
package com.ralvivel.consumer.composables.tooltip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The content of [ButtonTooltip]: a title and a description on a surface whose arrow points at the
 * anchor, with the action (which dismisses) and the secondary action when their labels are given.
 */
@Composable
fun TooltipText(
    direction: ArrowDirection,
    position: ArrowPosition?,
    title: String,
    description: String,
    actionLabel: String? = null,
    secondaryLabel: String? = null,
    onDismiss: (() -> Unit)? = null,
    onSecondaryAction: (() -> Unit)? = null,
) {
    // The title, the description and both button labels share this color, so they all contrast
    // with the inverted background.
    val textColor = colorResource(R.color.spc_title_inverted)
    // A null position falls back to ArrowPosition.Center.
    TooltipSurface(
        arrowDirection = direction,
        arrowPosition = position ?: ArrowPosition.Center,
        values = PaddingValues(dimensionResource(R.dimen.spacing_3)),
        backgroundColor = colorResource(R.color.spc_action_inverted),
    ) {
        Column {
            Text(text = title, style = SatisTheme.typography.bodyMedium.copy(color = textColor, fontWeight = FontWeight.Bold))
            Text(text = description, style = SatisTheme.typography.bodySmall.copy(color = textColor))
            // The button row and its top spacing appear only when at least one label is given;
            // when both labels are null, the tooltip ends at the description.
            if (actionLabel != null || secondaryLabel != null) {
                Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_1))) {
                    if (secondaryLabel != null) {
                        // The secondary button is placed before the action in the row; if its
                        // callback is null, a click does nothing.
                        TextButton(onClick = { onSecondaryAction?.invoke() }) { Text(secondaryLabel, color = textColor) }
                    }
                    if (actionLabel != null) {
                        // This button only calls onDismiss. The tooltip closes only if that
                        // callback closes it, as TooltipPreview does by clearing its flag.
                        TextButton(onClick = { onDismiss?.invoke() }) { Text(actionLabel, color = textColor) }
                    }
                }
            }
        }
    }
}

/** A button with a [ButtonTooltip] above it, shown while [showDialog] holds true; [onClick] runs on the button. */
@Composable
fun TooltipPreview(showDialog: MutableState<Boolean>, onClick: () -> Unit) {
    // A persistent state keeps the tooltip open until it is dismissed, instead of letting it time
    // out.
    val state = rememberTooltipState(isPersistent = true)
    // The effect is keyed on the flag's value, so each change restarts it: true shows the tooltip
    // and false dismisses it. Pressing "Ok" sets the flag to false, which reruns this effect and
    // dismisses the tooltip.
    LaunchedEffect(showDialog.value) { if (showDialog.value) state.show() else state.dismiss() }
    ButtonTooltip(
        title = "Title",
        description = "Description",
        actionLabel = "Ok",
        onDismiss = { showDialog.value = false },
        state = state,
        anchorPosition = TooltipAnchorPosition.Above,
        arrowDirection = ArrowDirection.Down,
    ) {
        Button(onClick = onClick) { Text("Button") }
    }
}
