/*
 * Applies a recurring-deposit configuration chosen by the user to the fund shown in the details
 * view model. The action's periodic configuration is mapped into an InvestConfiguration. It is
 * then passed, together with the fund's current configurations, to setConfigurationsUseCase, and
 * the returned list replaces the fund's configurations. The UI state then gets a recurring amount
 * summary and the flag for the bank-account suggestion widget, and isDetailsChanged is set.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundRecurringAmountData
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import kotlinx.coroutines.flow.update

private suspend fun FundPlanDetailsViewModel.applyFundSetConfiguration(action: FundPlanDetailsAction) {
    // The action must be a PeriodicConfigurationSet; any other subtype makes this cast throw
    // ClassCastException.
    val config = (action as FundPlanDetailsAction.PeriodicConfigurationSet).configuration
    val data = (action as FundPlanDetailsAction.PeriodicConfigurationSet).configuration

    val investConfig = InvestConfiguration(
        type = InvestConfiguration.Type.RECURRING_DEPOSIT,
        settings = InvestConfiguration.Settings(
            depositAmount = data?.depositUnit ?: 0,
            depositCurrency = data?.depositCurrency.orEmpty(),
            frequency = data?.frequency,
            frequencyDayOfWeek = data?.frequencyDayOfWeek?.name,
            // The last day of the month is sent as "LAST" instead of a day number
            frequencyDayOfMonth = if (data?.lastDayOfMonth == true) "LAST" else data?.frequencyDayOfMonth.toString(),
            timeZone = data?.timeZone.orEmpty(),
            fundMethod = InvestConfiguration.FundMethod(
                id = config?.fundMethod?.id.orEmpty(),
                type = if (config?.fundMethod?.type == SavingConfiguration.FundMethod.Type.WALLET) {
                    InvestConfiguration.FundMethod.Type.WALLET
                } else {
                    // Only a WALLET fund method maps to WALLET; every other type, including a
                    // missing fund method, maps to IBAN.
                    InvestConfiguration.FundMethod.Type.IBAN
                }
            )
        )
    )

    val configurations = setConfigurationsUseCase(
        fundId = investFund?.id.orEmpty(),
        configuration = investConfig,
        isRecurrent = true,
        configurations = investFund?.configurations ?: emptyList()
    )
    // The fund copy keeps every other field and takes the list returned by the use case; a null
    // investFund stays null.
    investFund = investFund?.copy(
        configurations = configurations
    )

    // Null fields fall back to defaults here, e.g. EUR, weekly on Sunday, day 1. The suggestion
    // widget shows only when the preference is on and the deposit is funded from a wallet.
    _uiState.update { state ->
        state.copy(
            hasSuccessfulInvestment = true,
            fundRecurringAmountData = FundRecurringAmountData(
                depositUnit = data?.depositUnit ?: 0,
                depositCurrency = data?.depositCurrency ?: "EUR",
                frequency = data?.frequency ?: Frequency.WEEKLY,
                dayOfWeek = data?.frequencyDayOfWeek ?: DayOfWeek.SUNDAY,
                dayOfMonth = data?.frequencyDayOfMonth ?: 1,
                lastDayOfMonth = data?.lastDayOfMonth ?: false,
                iban = data?.iban.orEmpty(),
                fundMethod = data?.fundMethod
            ),
            showSuggestRecurringBankAccountWidget = preferences.showRecurringBankSuggestionWidgetFunds && data?.fundMethod?.type == SavingConfiguration.FundMethod.Type.WALLET
        )
    }

    isDetailsChanged = true
}
