/*
 * Defines the closed set of events a savings plan settings screen can report, each as an immutable
 * value with only the data that event needs. Actions without a payload are singleton data objects,
 * while the others are data classes, so equal payloads compare equal. Because the interface is
 * sealed, a Kotlin `when` over it can be exhaustive without an else branch.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.model

import android.graphics.Bitmap
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.shared.savings.api.model.SavingConfiguration

sealed interface SettingsUserAction {
    data class SwitchSpareChange(val switchSpareChange: Boolean) : SettingsUserAction
    data class SwitchRemainingBalance(val switchRemainingBalance: Boolean) : SettingsUserAction
    data class UpdateName(val name: String) : SettingsUserAction
    data class CameraPermissionResultReceived(val granted: Boolean) : SettingsUserAction
    data object NavigateBackPressed : SettingsUserAction
    data object ChooseImagePressed : SettingsUserAction
    data object TakePhotoPressed : SettingsUserAction
    data object DeletePlan : SettingsUserAction
    data class SetImage(val image: Bitmap) : SettingsUserAction
    data object FaqClicked : SettingsUserAction
    data object ShowDialogClosePlan : SettingsUserAction
    data object HideDialogClosePlan : SettingsUserAction
    data object CreateIconPressed : SettingsUserAction
    data class FaceCameraResultReceived(val resultCode: Int) : SettingsUserAction
    data object NameClicked : SettingsUserAction
    data object TargetClicked : SettingsUserAction
    data object DismissNameDialog : SettingsUserAction
    /**
     * All three fields default, so DismissGoalDialog() is a dismissal with no confirmation, no
     * clearing and no new goal, where a null newGoal means no value was given.
     */
    data class DismissGoalDialog(val confirm: Boolean = false,
                                 val clear: Boolean = false,
                                 val newGoal: Long? = null) : SettingsUserAction
    data object EditGoalClicked : SettingsUserAction
    data object DeleteGoalClicked : SettingsUserAction
    data object RecurringDepositClicked : SettingsUserAction
    data object DismissRecurringDepositBottomSheet : SettingsUserAction
    /**
     * The configuration is nullable, so receivers must handle a null configuration.
     */
    data class PeriodicConfigurationSet(val configuration: RecurringAmountData?) : SettingsUserAction
    data object EditRecurringDepositClicked : SettingsUserAction
    data object DeleteRecurringDepositClicked : SettingsUserAction
    data class SwitchCashback(val switchCashback: Boolean) : SettingsUserAction
    /**
     * Carries an override flag together with the configuration type it applies to.
     */
    data class ForceCreation(
        val override: Boolean,
        val type: SavingConfiguration.Type
    ) : SettingsUserAction


}
