/*
 * Shows a confirm/dismiss dialog saying boost is not allowed, only while uiState.showBoostError is
 * true, and emits nothing otherwise. Dismissing sends HideErrorBoost to the viewModel and
 * confirming sends SettingsClicked. The dialog is shown for as long as the flag stays true in the
 * state passed in.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentUserAction
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail

class SavingDetailsBoostErrorItem(
    private val uiState: UiSavingDetail,
    private val activity: SavingDetailsActivity
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {

        val showBoostError = uiState.showBoostError
        // The remember calls sit inside this branch, so their lambdas are dropped when the flag
        // turns false and are created again the next time the dialog appears.
        if (showBoostError) {
            val boostMessage = stringResource(id = R.string.saving_plan_boost_not_allowed_alert_message)
            val editLabel = stringResource(id = R.string.generic_edit)
            val notNowLabel = stringResource(id = R.string.generic_not_now)
            val onDismiss = remember(activity) {
                { activity.viewModel.onUser(DetailInvestmentUserAction.HideErrorBoost) }
            }
            // Confirming sends SettingsClicked rather than HideErrorBoost, so this callback does
            // not itself ask for the error flag to be cleared.
            val onConfirm = remember(activity) {
                { activity.viewModel.onUser(DetailInvestmentUserAction.SettingsClicked) }
            }
            SatisDialog(
                title = boostMessage,
                confirmationText = editLabel,
                dismissText = notNowLabel,
                onDismiss = onDismiss,
                onConfirmation = onConfirm,
            )
        }
    }
}
