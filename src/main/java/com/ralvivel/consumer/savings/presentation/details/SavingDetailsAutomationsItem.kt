/*
 * Renders the automations section of a saving detail list row. It reads the spare-change,
 * recurring-deposit and boost values from a UiSavingDetail snapshot and an optional
 * RecurringAmountData, then passes them with callbacks into AutomationsSettingsWidget. Every
 * callback sends a DetailInvestmentUserAction to the activity's viewModel through onUser. This
 * class keeps no state beyond its three constructor values, so new values appear only when the
 * caller builds a new instance with fresh state. invoke must run in a composable context inside a
 * LazyItemScope.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentUserAction
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail
import com.ralvivel.shared.invest.ui.components.AutomationsSettingsWidget
import com.ralvivel.shared.savings.api.model.SavingConfiguration

/**
 * recurringState is nullable, and every value read from it below either falls back to a default or
 * stays null when it is absent.
 */
class SavingDetailsAutomationsItem(
    private val uiState: UiSavingDetail,
    private val recurringState: RecurringAmountData?,
    private val activity: SavingDetailsActivity
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {

        val switchSpareChange = uiState.spareChangeEnabled
        val isLoadingSpareChange = uiState.isLoadingSpareChange
        val isRecurringVisible =
            uiState.showRecurringDeposit
        val isRegularPlan =
            uiState.isRegularPlan
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
        val frequency = recurringState?.frequency
        // A null recurringState never equals WALLET. So a regular plan with no recurring data
        // still gives true, and a non-regular plan with no recurring data gives false.
        val isInAccountEnable =
            recurringState?.fundMethod?.type == SavingConfiguration.FundMethod.Type.WALLET ||
                    uiState.isRegularPlan
        // With no recurring data, the amount becomes 0L and the iban and currency become empty
        // strings, so these three never reach the widget as null.
        val depositAmount =  recurringState?.depositUnit ?: 0L
        val iban = recurringState?.iban ?: ""
        val currency =recurringState?.depositCurrency ?: ""
        val switchBoost = uiState.boostSwitchChecked
        val boostAmounts =  uiState.multiplierAmounts
        val selectedAmount = uiState.selectedBoostMultiplier
        val isBoostProcessing = uiState.showLoadingBoost
        val isContentVisibleRecurring = uiState.amountsVisible
        // Callbacks are remembered with activity as the key, so recompositions with the same
        // activity reuse the same lambda instances instead of creating new ones.
        val onSettingsClicked = remember(activity) {
            { activity.viewModel.onUser(DetailInvestmentUserAction.SettingsClicked) }
        }
        // The RecurringDepositClicked constructor call sits inside the lambda, so each click
        // creates a new action object.
        val onEditRecurringClicked = remember(activity) {
            { activity.viewModel.onUser(DetailInvestmentUserAction.RecurringDepositClicked()) }
        }
        // The checked value is forwarded unchanged. The switch itself shows
        // uiState.spareChangeEnabled, so it reflects the state the viewModel produces, not the
        // click directly.
        val onSwitchSpareChangeChanged = remember(activity) {
            { checked: Boolean ->
                activity.viewModel.onUser(
                    DetailInvestmentUserAction.SwitchSpareChange(
                        checked
                    )
                )
            }
        }
        val onSwitchBoostClicked = remember(activity) {
            { checked: Boolean ->
                activity.viewModel.onUser(
                    DetailInvestmentUserAction.SwitchBoostChanged(
                        checked
                    )
                )
            }
        }
        // The Int received here is the boost multiplier chosen from boostAmounts, passed on as
        // NumberBoostSelected.
        val onSelectAmount = remember(activity) {
            { value: Int ->
                activity.viewModel.onUser(
                    DetailInvestmentUserAction.NumberBoostSelected(
                        value
                    )
                )
            }
        }

        // The pairings are not one to one by name: isActiveRecurring gets the spare-change flag
        // and isAmountVisible gets amountsVisible. Keep these pairings when renaming.
        AutomationsSettingsWidget(
            isSpareEnabledRecurringLoading = isLoadingSpareChange,
            isRecurringVisible = isRecurringVisible,
            isActiveRecurring = switchSpareChange,
            isInAccountEnable = isInAccountEnable,
            amountRecurring = depositAmount,
            currency = currency,
            onSettingsClicked = onSettingsClicked,
            onEditRecurringClicked = onEditRecurringClicked,
            frequency = frequency,
            modifier = modifier,
            onSwitchSpareChangeChanged = onSwitchSpareChangeChanged,
            isRegularPlan = isRegularPlan,
            ibanTitle = iban,
            switchChecked = switchBoost,
            amounts = boostAmounts,
            selectedAmount = selectedAmount,
            showLoading = isBoostProcessing,
            onCheckedChange = onSwitchBoostClicked,
            onSelectAmount = onSelectAmount,
            isAmountVisible = isContentVisibleRecurring
        )
    }
}
