/*
 * The closed set of events a savings-creation screen can emit. Events with no data are data
 * objects; the rest are data classes carrying entered text, toggle states, chip positions, focus
 * states, a photo bitmap or a navigation destination. No logic or state lives here, so the
 * receiver decides how each event is handled and in what order.
 */
package com.ralvivel.consumer.savings.presentation.creation.models

import android.graphics.Bitmap
import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavDestination
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.shared.core.api.models.Frequency

/**
 * Because the interface is sealed, a when over it can be exhaustive, so a new case must be handled
 * wherever such a when exists.
 */
sealed interface SavingCreationAction {
    data object ExitIconPressed : SavingCreationAction
    data object CreateIconPressed : SavingCreationAction
    data object SkipButtonPressed : SavingCreationAction
    data class ActionButtonPressed(val override: Boolean) : SavingCreationAction
    data object ShowBottomSheet : SavingCreationAction
    data object InfoDocumentTapped : SavingCreationAction
    data class CashbackCheckedChange(val checked: Boolean) : SavingCreationAction
    data class GoalChipPressed(val position: Int) : SavingCreationAction
    /**
     * The amount stays raw text, so parsing and empty input are left to the receiver.
     */
    data class GoalAmountEntered(val amount: String) : SavingCreationAction
    data class GoalFocusChanged(val focusState: FocusState) : SavingCreationAction
    /**
     * The wallet id may be null.
     */
    data class WalletSelected(val walletId: String?) : SavingCreationAction
    data class ImageSelected(val bitmap: Bitmap) : SavingCreationAction
    data class RecurringTransferChipPressed(val position: Int) : SavingCreationAction
    data class RecurringAmountEntered(val amount: String) : SavingCreationAction
    data class RecurringFocusChanged(val focusState: FocusState) : SavingCreationAction
    data class RecurringFrequencyEntered(val frequency: Frequency) : SavingCreationAction
    data class TitleEntered(val title: String) : SavingCreationAction
    data class SpareChangeCheckedChange(val checked: Boolean) : SavingCreationAction
    data class NavDestinationChanged(val destination: NavDestination) : SavingCreationAction
    data class DayOfWeekSelected(val day: DayOfWeek) : SavingCreationAction
    /**
     * The day is a plain Int with no range enforced here.
     */
    data class DayOfMonthSelected(val day: Int) : SavingCreationAction
    data object TakePhotoPressed : SavingCreationAction
    data object ChooseImagePressed : SavingCreationAction
    data object ClickOnLearnMore : SavingCreationAction
    data object SpareChangeInfoDocumentTapped : SavingCreationAction
    data object SavingPhotoTaken : SavingCreationAction
    data object CameraPermissionGranted : SavingCreationAction
}
