/*
 * Closed set of confirm-email screen inputs; only Otp carries data, a string.
 */
package com.ralvivel.consumer.signup.checkemail

sealed class ConfirmEmailAction {
    object Init : ConfirmEmailAction()
    data class Otp(val otp: String) : ConfirmEmailAction()
    object EmailUpdate : ConfirmEmailAction()
}
