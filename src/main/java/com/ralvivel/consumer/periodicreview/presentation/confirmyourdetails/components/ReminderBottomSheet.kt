/*
 * Shows a modal bottom sheet that asks the user to pick a reminder period: a centred title and
 * description, then one full-width button per supplied option between two dividers, then a cancel
 * button. The composable holds no selection of its own. Each option tap is forwarded with its
 * ReminderOption. Both the cancel button and a dismiss of the sheet call the same onCancelClick,
 * so the caller decides when the sheet goes away.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderOption
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderPeriod
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ReminderBottomSheet(
    options: List<ReminderOption>,
    onOptionClick: (ReminderOption) -> Unit,
    onCancelClick: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping half way, so all option buttons are visible at once.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A dismiss by swipe or by tapping outside is routed to onCancelClick, so the caller sees it
    // exactly as a press on the cancel button.
    StandardModalBottomSheet(sheetState = sheetState, onDismissRequest = onCancelClick) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.periodic_review_set_reminder_title),
                style = SatisTheme.typography.bodyMedium.copy(color = colorResource(R.color.txt_copy_title)),
                modifier = Modifier.maestroTag("periodic_review_set_reminder_title"),
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            Text(
                text = stringResource(R.string.periodic_review_set_reminder_description),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.labelMedium,
                modifier = Modifier.maestroTag("periodic_review_set_reminder_description"),
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            // The inner column spaces the dividers and buttons evenly by spacing_3; with an empty
            // options list, the two dividers sit together above the cancel button.
            Column(
                verticalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.spacing_3)),
                horizontalAlignment = Alignment.Start,
            ) {
                SatisDivider()
                // Buttons follow list order, and duplicate options each get their own button; the
                // click lambda captures the option, so the same object is passed back to
                // onOptionClick.
                options.forEach { option ->
                    SecondaryButton(
                        text = option.text,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onOptionClick(option) },
                    )
                }
                SatisDivider()
                StandardTertiaryButton(
                    onClick = onCancelClick,
                    text = stringResource(R.string.generic_cancel),
                    modifier = Modifier.fillMaxWidth().maestroTag("generic_cancel"),
                )
            }
        }
    }
}

/**
 * Design-time preview with no-op callbacks, wrapped in SatisTheme so the sheet renders with the
 * app theme.
 */
@Composable
@Preview
private fun ReminderBottomSheetPreview() {
    SatisTheme {
        // One option for every ReminderPeriod entry, so the preview shows all options.
        ReminderBottomSheet(
            options = ReminderPeriod.entries.map { ReminderOption(it.name, it, it.name) },
            onOptionClick = {},
            onCancelClick = {},
        )
    }
}
