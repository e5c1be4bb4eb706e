/*
 * Renders the automation settings card for a fund plan. Spare-change state comes from
 * UiFundPlanDetail, while recurring-deposit details come from a separate, nullable
 * FundRecurringAmountData. When the recurring data is absent, each recurring field falls back to
 * null, false, 0L or an empty string, so the card can still draw. Every interaction becomes a
 * FundPlanDetailsAction sent through onUser.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundRecurringAmountData
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.UiFundPlanDetail
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.invest.ui.components.AutomationsSettingsWidget
import com.ralvivel.shared.savings.api.model.SavingConfiguration

class FundPlanDetailsSettingsItem(
    private val uiState: UiFundPlanDetail,
    private val recurringState: FundRecurringAmountData?,
    private val onUser: (FundPlanDetailsAction) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // isInAccountEnable is true only when the fund method type is WALLET. A null
        // recurringState or fundMethod makes the comparison null == WALLET, which gives false. The
        // settings tap always sends SettingsClicked(true), and the edit tap sends
        // RecurringDepositClicked with no arguments. The switch forwards the value it reports.
        AutomationsSettingsWidget(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            isActiveRecurring = uiState.spareChangeEnabled,
            isSpareEnabledRecurringLoading = uiState.isLoadingSpareChange,
            isRecurringVisible = uiState.showRecurringDeposit,
            // Recurrent Deposit
            frequency = recurringState?.frequency,
            isInAccountEnable = recurringState?.fundMethod?.type == SavingConfiguration.FundMethod.Type.WALLET,
            amountRecurring = recurringState?.depositUnit ?: 0L,
            ibanTitle = recurringState?.iban ?: "",
            currency = recurringState?.depositCurrency ?: "",
            onSettingsClicked = { onUser(FundPlanDetailsAction.SettingsClicked(true)) },
            onEditRecurringClicked = { onUser(FundPlanDetailsAction.RecurringDepositClicked()) },
            onSwitchSpareChangeChanged = { onUser(FundPlanDetailsAction.SwitchSpareChange(it)) },
            isAmountVisible = uiState.amountsVisible
        )
    }
}
