/*
 * Defines a closed set of actions, each either a singleton data object with no payload or a data
 * class carrying the values that action needs. Because the interface is sealed, a Kotlin when
 * expression over a SettingsAction can be checked for exhaustiveness, so adding a new action makes
 * such expressions fail to compile until they handle it.
 */
package com.ralvivel.consumer.settings.actions

import android.net.Uri
import com.ralvivel.consumer.settings.DialogState

sealed interface SettingsAction {
    data object CheckNewDocumentsSection : SettingsAction
    /**
     * The description defaults to an empty string, so a caller can pass only a title.
     */
    data class ShowSnackBar(val title: String, val description: String = "") : SettingsAction
    data object OnSnackBarHidden : SettingsAction
    data class OnNewPictureCaptured(val isOk: Boolean) : SettingsAction
    data class OnPersonalInfoItemClicked(val key: PersonalInfoKey) : SettingsAction
    data object OnPhotoClicked : SettingsAction
    data object OnDocumentsSectionClick : SettingsAction
    data class OnSettingsItemClicked(val key: SettingsKey) : SettingsAction
    data object OnQrCodeClicked : SettingsAction
    data class OnContentCardClicked(val id: String) : SettingsAction
    data object RefreshImage : SettingsAction
    data object OnCanceledPictureClicked : SettingsAction
    data object OnDeleteAccountClicked : SettingsAction
    data object OnLogOutClicked : SettingsAction
    data object OnPersonaIbanChipClicked : SettingsAction
    data object ActivatePersonalIbanClicked : SettingsAction
    data object PersonalIbanClicked : SettingsAction
    data object HidePersonalIbanBottomSheet : SettingsAction
    /**
     * All three flags default to false, so OnIbanResult() sets none of them, and nothing here
     * stops several from being true together.
     */
    data class OnIbanResult(
        val isRegistration: Boolean = false,
        val isResend: Boolean = false,
        val isVerificationInProgress: Boolean = false
    ) : SettingsAction
    data object OnRalvivelPlusClick : SettingsAction
    data object RefreshRalvivelPlusData : SettingsAction
    data object RefreshSatistag : SettingsAction
    data object OnShowDevMode : SettingsAction
    data object RefreshWelfareSettings : SettingsAction
    data class OnDialogActionClicked(val dialog: DialogState) : SettingsAction
    data object WelfareClicked : SettingsAction
    data object TermsClicked : SettingsAction
    data object SignupPromoCode : SettingsAction
    data object BudgetUpdated : SettingsAction
    /**
     * The uri is nullable, so any handler must accept a null value.
     */
    data class OnImageCropped(val uri: Uri?) : SettingsAction
    data class InitPage(val page: PageType, val shouldOpenRalvivelPlus: Boolean) : SettingsAction
}
