/*
 * Defines the closed set of IBAN actions as a sealed interface, so a `when` over IbanAction can
 * cover every case without an else branch; actions with no payload are data objects, and the rest
 * are data classes carrying a ProfileIban, a MultiIbanResponse or flags.
 */
package com.ralvivel.consumer.settings.iban.models

import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.settings.enums.VerificationStatus
import com.ralvivel.shared.profile.api.models.ProfileIban

sealed interface IbanAction {
    data object SetRefreshProfile : IbanAction
    data class Init(val isRegistration: Boolean = false) : IbanAction
    /**
     * The IBAN is nullable in these three actions, unlike the click actions below, which always
     * carry a non-null ProfileIban.
     */
    data class VerifyIban(
        val iban: ProfileIban?,
        val type: VerificationStatus
    ) : IbanAction

    data class ConfirmChangeIban(
        val iban: ProfileIban?
    ) : IbanAction

    data class ConfirmDeleteIban(
        val iban: ProfileIban?
    ) : IbanAction

    data class RemoveIbanClicked(val iban: ProfileIban, val canBeRemove: Boolean) : IbanAction
    data class ChangeIbanClicked(val iban: ProfileIban) : IbanAction
    data class OnIbanClick(val iban: ProfileIban) : IbanAction
    data object Refresh : IbanAction
    data object RefreshCompleted : IbanAction
    data object DismissDialogRemoveIban : IbanAction
    data object DismissDialogChangeIban : IbanAction
    data object FaqFailedClicked : IbanAction
    data object SetIbanVerificationInProgress : IbanAction
    data object DownloadIban : IbanAction
    data class RequestMandates(val iban: MultiIbanResponse? = null) : IbanAction
    /**
     * Every parameter has a default, so OnVerifyIbanResult() with no arguments gives a null
     * signIban and both flags false.
     */
    data class OnVerifyIbanResult(
        val signIban: MultiIbanResponse? = null,
        val isRegistration: Boolean = false,
        val resentAmounts: Boolean = false
    ) : IbanAction
    data class OnViewMandatesClicked(val iban: ProfileIban) : IbanAction
}
