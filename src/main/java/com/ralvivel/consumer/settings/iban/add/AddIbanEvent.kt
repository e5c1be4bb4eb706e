/*
 * One-off events the add-IBAN screen emits: a failure, a completed save carrying its verification
 * flag, or a navigation request.
 */
package com.ralvivel.consumer.settings.iban.add

sealed interface AddIbanEvent {
    data class ShowError(val error: Throwable?) : AddIbanEvent
    data class Success(val isVerificationInProgress: Boolean) : AddIbanEvent
    data object NavigateToScan : AddIbanEvent
    data object NavigateToSepaMandate : AddIbanEvent
    data object NavigateToFaq : AddIbanEvent
    data object NavigateToContact : AddIbanEvent
}
