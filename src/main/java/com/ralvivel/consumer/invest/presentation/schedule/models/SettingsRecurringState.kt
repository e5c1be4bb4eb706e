/*
 * Immutable state for the recurring investment settings screen: loading flags, the entered amount
 * and schedule, wallet choices, and tax and interest flags.
 */
package com.ralvivel.consumer.invest.presentation.schedule.models

import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.savings.api.model.WalletConfiguration

data class SettingsRecurringState(
    val isLoading: Boolean = false,
    val isLoadingWallet: Boolean = false,
    val recurringAmount: String = "",
    val recurringFrequency: Frequency? = null,
    val recurringDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
    val recurringDayOfMonth: Int = 1,
    val recurringDescription: String = "",
    val actionButtonEnabled: Boolean = false,
    val walletList: List<WalletConfiguration>? = null,
    val showAllFrequency: Boolean = false,
    val isTaxPayer: Boolean = false,
    val isInterest: Boolean = false,
    val businessDaysForInvestTopUp: String = ""
)
