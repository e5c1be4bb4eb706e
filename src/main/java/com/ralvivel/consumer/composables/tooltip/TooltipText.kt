package com.ralvivel.consumer.composables.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The body of a ButtonTooltip: an inverted surface whose arrow points at the anchor, with the
 * title, the description and, when they have a label, the secondary and the main action. The main
 * action calls onDismiss, the secondary one onSecondaryAction.
 */
@Composable
fun TooltipText(
    direction: ArrowDirection,
    position: ArrowPosition?,
    title: String,
    description: String,
    actionLabel: String?,
    secondaryLabel: String?,
    onDismiss: (() -> Unit)?,
    onSecondaryAction: (() -> Unit)?,
) {
    val textColor = colorResource(R.color.spc_title_inverted)
    TooltipSurface(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        arrowDirection = direction,
        arrowPosition = position ?: ArrowPosition.Center,
        backgroundColor = colorResource(R.color.spc_action_inverted),
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3))) {
            Text(
                text = title,
                style = SatisTheme.typography.bodyMedium.copy(color = textColor, fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            Text(text = description, style = SatisTheme.typography.bodySmall.copy(color = textColor))
            if (actionLabel != null || secondaryLabel != null) {
                Row(
                    modifier = Modifier.align(Alignment.End),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
                ) {
                    secondaryLabel?.let {
                        TextButton(onClick = { onSecondaryAction?.invoke() }) { Text(text = it, color = textColor) }
                    }
                    actionLabel?.let {
                        TextButton(onClick = { onDismiss?.invoke() }) {
                            Text(text = it, color = textColor, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A button with its tooltip open while showDialog is set; the tooltip's action clears the flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipPreview(showDialog: MutableState<Boolean>, onClick: () -> Unit) {
    val state = rememberTooltipState(initialIsVisible = showDialog.value, isPersistent = true)
    ButtonTooltip(
        title = "Tooltip",
        description = "What this button does.",
        actionLabel = "Got it",
        onDismiss = { showDialog.value = false },
        state = state,
        anchorPosition = TooltipAnchorPosition.Below,
        arrowDirection = ArrowDirection.Up,
    ) {
        Button(onClick = onClick) { Text(text = "Button") }
    }
}
