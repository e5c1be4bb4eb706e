/*
 * Draws the final step of saving-plan creation, where the user picks extra saving methods and then
 * confirms. The screen keeps no state of its own. It reads every flag from a SavingCreationState
 * and sends each switch change or button press to the caller as a SavingCreationAction through a
 * single onUser callback. A header sits at the top, the toggles follow, and the create button is
 * pinned to the bottom.
 */
package com.ralvivel.consumer.savings.presentation.regular

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.TextWithSwitch
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationAction
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationState
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Checked values come from uiState, so a switch only moves once the caller has handled the action
 * and passed in a new state.
 */
@Composable
internal fun MethodsScreen(
    uiState: SavingCreationState,
    onUser: (SavingCreationAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        Text(
            text = stringResource(R.string.saving_plan_new_plan_additional_configurations_header_title),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("saving_plan_new_plan_additional_configurations_header_title"),
            style = SatisTheme.typography.headlineMedium,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

        // When showCashbackToggle is false, both the cashback row and its divider are skipped, and
        // the spare-change row sits right under the header spacing.
        if (uiState.showCashbackToggle) {
            // remember(onUser) builds the callback again only when a different onUser instance
            // arrives. Otherwise the same lambda is passed on each recomposition. The new checked
            // value is passed through as CashbackCheckedChange(it).
            TextWithSwitch(
                text = stringResource(R.string.saving_cashback_plan_name),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                checked = uiState.cashbackChecked,
                onCheckedChange = remember(onUser) { { onUser(SavingCreationAction.CashbackCheckedChange(it)) } },
                description = stringResource(R.string.saving_cashback_plan_description),
            )

            SatisDivider(
                modifier =
                    Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                        vertical = dimensionResource(R.dimen.spacing_3),
                    ),
            )
        }

        // The spare-change row is always shown. Its description format is filled with two Money
        // amounts set here in code rather than taken from uiState, each formatted with
        // toStringWithDecimals.
        TextWithSwitch(
            text = stringResource(R.string.saving_spare_change_plan_name),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            checked = uiState.spareChangeChecked,
            onCheckedChange = remember(onUser) { { onUser(SavingCreationAction.SpareChangeCheckedChange(it)) } },
            description =
                stringResource(
                    R.string.saving_spare_change_plan_description_format,
                    Money(130L, "EUR").toStringWithDecimals(),
                    Money(70L, "EUR").toStringWithDecimals(),
                ),
        )

        // The weighted spacer takes all height left over in the fillMaxSize column, which pushes
        // the create button to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))

        // Both loading and enabled come from the state, so the caller decides when the button is
        // busy or blocked. Every press sends ActionButtonPressed(false).
        StandardPrimaryButton(
            text = stringResource(R.string.button_create_title),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                        vertical = dimensionResource(R.dimen.spacing_3),
                    )
                    .maestroTag("button_create_title"),
            loading = uiState.isLoading,
            enabled = uiState.actionButtonEnabled,
            onClick = remember(onUser) { { onUser(SavingCreationAction.ActionButtonPressed(false)) } },
        )
    }
}

@Composable
@Preview
private fun MethodsScreenPreview() {
    // showCashbackToggle is set to true so that both switches render. Every other field keeps its
    // default, and onUser ignores actions, so switches in the preview never change.
    SatisTheme {
        MethodsScreen(
            uiState = SavingCreationState(showCashbackToggle = true),
            onUser = { /* Do nothing */ },
        )
    }
}
