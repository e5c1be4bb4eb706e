/*
 * Sealed set of user interactions the BNPL settings screen can report, so a `when` over it can
 * cover every case without an else branch.
 */
package com.ralvivel.consumer.settings.bnpl.models

import com.ralvivel.shared.profile.api.models.ProfileIban

sealed interface BnplSettingsAction {
    data object BackClicked : BnplSettingsAction
    data object InfoClicked : BnplSettingsAction
    data object AddNewIbanClicked : BnplSettingsAction
    /**
     * One of three actions that carry a ProfileIban; all the others are argument-free singletons.
     */
    data class ConfirmChangeIban(val iban: ProfileIban) : BnplSettingsAction
    data object DismissDialog : BnplSettingsAction
    data class ConfirmBottomSheetIbanClicked(val iban: ProfileIban) : BnplSettingsAction
    data object DismissBottomSheet : BnplSettingsAction
    data object IbanClicked: BnplSettingsAction
    data class OnConfirmClick(val iban: ProfileIban) : BnplSettingsAction
    data object DownloadIban : BnplSettingsAction
}
