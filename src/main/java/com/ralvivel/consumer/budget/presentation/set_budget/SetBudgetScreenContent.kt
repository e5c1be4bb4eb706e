/*
 * Builds the body of the set-budget screen from SetBudgetUiState. It shows a full-size loader
 * while loading. Otherwise it shows a scrolling column with the activity's header and bank card, a
 * budget wheel picker, an optional HTML disclaimer, a confirm button and a fee notice. Each user
 * input is turned into a SetBudgetAction and sent to activity.viewModel.onUser. The screen then
 * waits for a new uiState to redraw.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign

import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetAction
import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetUiState
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.budget.ui.composables.BudgetWheelPicker
import com.ralvivel.shared.budget.ui.models.TopUpItemType

@Composable
fun SetBudgetScreenContent(
    innerPadding: PaddingValues,
    uiState: SetBudgetUiState,
    activity: SetBudgetActivity,
) {
    // While loading, none of the form below is composed, so no picker or button events can be
    // sent.
    if (uiState.isLoading) {
        LoadingBox(Modifier.fillMaxSize())
    } else {
        // verticalScroll comes before the paddings, so the scaffold's inner padding and the extra
        // spacing_4 top and side padding scroll with the content.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding)
                    .padding(
                        top = dimensionResource(R.dimen.spacing_4),
                    ).padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // isEdit is passed so the activity-provided header can tell editing an existing budget
            // from setting a new one.
            activity.Header(uiState.isEdit)

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // ibanActive from the state decides what the activity's bank card shows.
            activity.BankSelectedCard(ibanActive = uiState.ibanActive)

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            val budgetWheelUiState = uiState.budgetWheel
            // Remembered per activity, so the wheel gets a lambda that stays the same while it
            // sends BudgetSelected with the chosen TopUpItemType.
            val budgetItemSelected =
                remember(activity) {
                    { item: TopUpItemType ->
                        activity.viewModel.onUser(SetBudgetAction.BudgetSelected(item))
                    }
                }
            // The picker's own state, including the disclaimer text and button-enabled flag used
            // below, comes from uiState.budgetWheel.
            BudgetWheelPicker(
                uiState = budgetWheelUiState,
                onItemSelected = {
                    budgetItemSelected(it)
                },
            )

            // An empty disclaimer skips both the spacer and the text. A non-empty one is parsed as
            // HTML into an AnnotatedString, so its markup is rendered as styling rather than shown
            // as tags.
            if (uiState.budgetWheel.disclaimerFooterText.isNotEmpty()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                Text(
                    modifier =
                        Modifier.padding(
                            horizontal = dimensionResource(R.dimen.spacing_5),
                        ),
                    text =
                        AnnotatedString.fromHtml(
                            uiState.budgetWheel.disclaimerFooterText,
                        ),
                    style = SatisTheme.typography.labelSmall,
                )
            }
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_5)))
            // Confirmation is a separate action from selection. Picking a wheel item alone does
            // not commit the budget.
            val confirmBudgetClick =
                remember(activity) {
                    {
                        activity.viewModel.onUser(SetBudgetAction.BudgetSelectedConfirmed)
                    }
                }
            // The button is enabled only when budgetWheel.isButtonEnabled is true, so taps cannot
            // send BudgetSelectedConfirmed before the wheel state allows it.
            StandardPrimaryButton(
                text = stringResource(R.string.generic_confirm),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_confirm"),
                enabled = uiState.budgetWheel.isButtonEnabled,
                onClick = confirmBudgetClick,
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

            // The fee disclaimer is always shown, centred under the button, whatever wheel item is
            // chosen.
            Text(
                text = stringResource(R.string.generic_disclaimer_fee),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_disclaimer_fee"),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.labelMedium,
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
        }
    }
}
