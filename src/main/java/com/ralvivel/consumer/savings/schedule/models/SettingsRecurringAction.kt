/*
 * User inputs from the recurring transfer settings screen, each a case of one sealed type so a
 * when over them can be exhaustive.
 */
package com.ralvivel.consumer.savings.schedule.models

import androidx.compose.ui.focus.FocusState
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.shared.core.api.models.Frequency

sealed interface SettingsRecurringAction {
    /**
     * The amount arrives as raw text, unparsed, so any validation falls to the handler.
     */
    data class RecurringAmountEntered(val amount: String) : SettingsRecurringAction
    data class RecurringFocusChanged(val focusState: FocusState) : SettingsRecurringAction
    data class RecurringFrequencyEntered(val frequency: Frequency) : SettingsRecurringAction
    /**
     * Position is a plain index of the pressed chip; no range is checked here.
     */
    data class RecurringTransferChipPressed(val position: Int) : SettingsRecurringAction
    data class DayOfWeekSelected(val day: DayOfWeek) : SettingsRecurringAction
    data class DayOfMonthSelected(val day: Int) : SettingsRecurringAction
    data object InfoDocumentTapped : SettingsRecurringAction
    /**
     * The wallet id may be null, so handlers must cope with no wallet chosen.
     */
    data class WalletSelected(val walletId: String?) : SettingsRecurringAction
    data object ActionButtonPressed : SettingsRecurringAction
    data object ClickOnLearnMore : SettingsRecurringAction
    data object ShowBottomSheet : SettingsRecurringAction
}
