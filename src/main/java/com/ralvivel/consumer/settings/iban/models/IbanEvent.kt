/*
 * Defines a closed set of events about IBAN handling: showing and hiding remove or change dialogs,
 * a refresh, errors, a bottom sheet, navigation to verification, mandate or FAQ screens, opening a
 * mandate URL and finishing. Because the interface is sealed, a `when` over it can be exhaustive
 * without an else branch.
 */
package com.ralvivel.consumer.settings.iban.models

import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.dto.profile.MandatesObject
import com.ralvivel.consumer.settings.enums.VerificationStatus
import com.ralvivel.shared.profile.api.models.ProfileIban

sealed interface IbanEvent {
    data object HideDialogRemoveIban : IbanEvent
    data object ShowDialogRemoveIban : IbanEvent
    data object NavigateToFaqIbanFailed : IbanEvent
    data object ShowDialogChangeIban : IbanEvent
    data object HideDialogChangeIban : IbanEvent
    data object RefreshIban: IbanEvent
    /**
     * Both fields default to null, so `ShowError()` can carry neither a cause nor an IBAN.
     */
    data class ShowError(val error: Throwable? = null, val iban: ProfileIban? = null) : IbanEvent
    data class ShowIbanBottomSheet(val iban: ProfileIban) : IbanEvent
    data class NavigateToVerifyIbanOld(val iban: MultiIbanResponse) : IbanEvent
    data class NavigateToVerifyIban(val iban: ProfileIban, val type: VerificationStatus) : IbanEvent
    /**
     * `request` is nullable, so this event can be sent without a `MandatesObject`.
     */
    data class NavigateToSignMandates(val iban: MultiIbanResponse, val request: MandatesObject?) : IbanEvent
    data class NavigateToMandates(val iban: MultiIbanResponse) : IbanEvent
    data class OpenMandateUrl(val url: String) : IbanEvent
    data class NavigateToSignMandatesOld(val iban: MultiIbanResponse) : IbanEvent
    data class FinishWithResentAmounts(val resentAmounts: Boolean) : IbanEvent
    data class NavigateToSignDocumentsFromVerify(
        val signIban: MultiIbanResponse,
        val isRegistration: Boolean
    ) : IbanEvent
}
