/*
 * Models the one-off actions a settings screen can be asked to perform: showing dialogs, hiding or
 * showing the recurring-deposit bottom sheet, navigating to goal, deposit, FAQ or previous
 * screens, and picking, capturing or cropping an image. Cases without a payload are data objects,
 * while the rest are data classes carrying the values that action needs.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.model

import android.net.Uri
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.shared.savings.api.model.SavingConfiguration

/**
 * Sealed, so a when over its cases can be exhaustive without an else branch.
 */
sealed interface SettingsEvent {
    data object OpenCreateIconDialog : SettingsEvent
    data class ShowDuplicateSavingDialog(val type: SavingConfiguration.Type) : SettingsEvent
    data object HideBottomSheetRecurringDeposit : SettingsEvent
    data object ShowBottomSheetRecurringDeposit : SettingsEvent
    data class NavigateToEditGoal(val currentGoal: Long?, val currency: String) : SettingsEvent
    data class NavigateToRecurringDeposit(
        val config: RecurringAmountData?,
        val isInterest: Boolean,
        val id: String
    ) : SettingsEvent

    data class NavigateToFaqFunds(val articleId: Long) : SettingsEvent
    data class NavigateToFaqSavings(val articleId: Long) : SettingsEvent
    data object OpenPhotoGallery : SettingsEvent
    data class OpenFrontFacingCamera(val imageUri: Uri) : SettingsEvent
    data class OpenImageCropper(val imageUri: Uri) : SettingsEvent
    data object ShowErrorDialog : SettingsEvent
    data class NavigateBack(val refreshDetails: Boolean, val planClosed: Boolean) : SettingsEvent
}
