/*
 * One-off outcomes: move on, or show an error dialog holding the failing Throwable.
 */
package com.ralvivel.consumer.signup.iban

sealed interface IbanEvent {

    data object NavigateNext : IbanEvent

    data class ShowErrorDialog(val throwable: Throwable) : IbanEvent
}
