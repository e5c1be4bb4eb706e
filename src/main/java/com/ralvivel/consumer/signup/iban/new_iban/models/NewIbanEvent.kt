/*
 * Closed set of one-off outcomes: navigation targets as singletons, plus an error-dialog case that
 * carries the causing Throwable.
 */
package com.ralvivel.consumer.signup.iban.new_iban.models

sealed interface NewIbanEvent {
    data object NavigateNext : NewIbanEvent
    data class ShowErrorDialog(val throwable: Throwable): NewIbanEvent
    data object NavigateToScan: NewIbanEvent
    data object NavigateToSepaMandate: NewIbanEvent
    data object NavigateToFaq: NewIbanEvent
    data object NavigateToContact: NewIbanEvent
}
