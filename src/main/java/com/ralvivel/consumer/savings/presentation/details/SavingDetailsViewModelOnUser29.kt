package com.ralvivel.consumer.savings.presentation.details

import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.savings.presentation.getSavingsMethods
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentUserAction
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SavingDetailsViewModelOnUser29(
    private val model: SavingDetailsViewModel,
    private val action: DetailInvestmentUserAction
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only valid for PeriodicConfigurationSet. Any other action throws ClassCastException
        // here.
        val configuration =
            (action as DetailInvestmentUserAction.PeriodicConfigurationSet).configuration
        // Missing fields fall back to 0, empty strings or null. The last-day-of-month flag sends
        // "LAST" instead of a day number.
        val updatedConfigurations = model.setConfigurationsUseCase.invoke(
            model.savingsDetail?.id ?: "",
            SavingConfiguration(
                settings = SavingConfiguration.Settings(
                    depositUnit = configuration?.depositUnit ?: 0L,
                    depositCurrency = configuration?.depositCurrency ?: "",
                    frequency = configuration?.frequency,
                    frequencyDayOfWeek = configuration?.frequencyDayOfWeek?.name,
                    frequencyDayOfMonth = if (configuration?.lastDayOfMonth == true) {
                        "LAST"
                    } else {
                        configuration?.frequencyDayOfMonth.toString()
                    },
                    timeZone = configuration?.timeZone ?: "",
                    fundMethod = configuration?.fundMethod
                ),
                type = SavingConfiguration.Type.RECURRING_DEPOSIT
            ),
            updateBackend = true,
            model.savingsDetail?.configurations.orEmpty()
        )
        // Keep the returned list so later reads and getSavingsMethods see the saved configuration.
        model.savingsDetail = model.savingsDetail?.copy(configurations = updatedConfigurations)
        // UI fallbacks differ from the request: Sunday, day 1 and EUR. The bank recurring
        // suggestion needs the preference on and wallet funding.
        model._uiState.update { state ->
            state.copy(
                recurringData = RecurringAmountData(
                    frequency = configuration?.frequency,
                    fundMethod = configuration?.fundMethod,
                    frequencyDayOfWeek = configuration?.frequencyDayOfWeek ?: DayOfWeek.SUNDAY,
                    frequencyDayOfMonth = configuration?.frequencyDayOfMonth ?: 1,
                    lastDayOfMonth = configuration?.lastDayOfMonth ?: false,
                    iban = configuration?.iban ?: "",
                    depositUnit = configuration?.depositUnit ?: 0L,
                    depositCurrency = configuration?.depositCurrency ?: "EUR",
                ),
                isRecurringDepositActive = true,
                eligibleForBankRecurringDeposit = model.preferences.showRecurringBankSuggestionWidgetMMF
                        && configuration?.fundMethod?.type == SavingConfiguration.FundMethod.Type.WALLET,
                savingsMethods = getSavingsMethods(
                    model.savingsDetail?.configurations.orEmpty()
                )
            )
        }
        // Set last, after both the stored detail and the UI state have been updated.
        model.isDetailsChanged = true
    }
}
