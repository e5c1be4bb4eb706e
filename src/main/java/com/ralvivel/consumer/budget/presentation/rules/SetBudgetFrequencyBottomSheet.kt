/*
 * Renders a bottom-sheet body that asks the user how often a budget repeats. It reports each
 * choice through the single onUser callback as a BudgetRulesAction and holds no state of its own.
 * The weekly and monthly buttons send FrequencySelected, and the cancel button sends
 * FrequencyBottomSheetCancelPressed. A private preview shows the content inside an expanded
 * StandardBottomSheet.
 */
package com.ralvivel.consumer.budget.presentation.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.budget.presentation.common.BudgetFrequency
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The function only emits actions and never hides the sheet itself, so the host has to react to
 * each action to close it or move on.
 */
@Composable
fun SetBudgetFrequencyBottomSheet(
    onUser: (BudgetRulesAction) -> Unit,
) {
    StandardBottomSheetContent(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.consumer_recurring_create_frequency_title),
                modifier = Modifier.maestroTag("consumer_recurring_create_frequency_title"),
                style = SatisTheme.typography.titleSmall,
            )
            // Together with the divider, the two spacers of different heights separate the title
            // from the button group.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            SatisDivider()
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_button_group)))
            // This inner column uses spacing_button_group as the gap between its children, the
            // same dimension as the spacer above it. The space under the header divider therefore
            // matches the space between buttons, the divider and cancel.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_button_group)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SecondaryButton(
                    text = stringResource(id = R.string.consumer_recurring_frequency_weekly),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("consumer_recurring_frequency_weekly"),
                    onClick = { onUser(BudgetRulesAction.FrequencySelected(BudgetFrequency.Weekly)) },
                )
                SecondaryButton(
                    text = stringResource(id = R.string.consumer_recurring_frequency_monthly),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("consumer_recurring_frequency_monthly"),
                    onClick = { onUser(BudgetRulesAction.FrequencySelected(BudgetFrequency.Monthly(1))) },
                )
                SatisDivider()
                StandardTertiaryButton(
                    text = stringResource(id = R.string.generic_cancel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_cancel"),
                    onClick = { onUser(BudgetRulesAction.FrequencyBottomSheetCancelPressed) },
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewSetBudgetFrequencyBottomSheet() {
    // Starting Expanded with skipHalfExpanded set to true makes the preview show the sheet fully
    // open, with no half-open state.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true,
    )
    SatisTheme {
        StandardBottomSheet(
            sheetState = modalSheetState,
            sheetContent = {
                SetBudgetFrequencyBottomSheet {}
            },
        ) {}
    }
}
