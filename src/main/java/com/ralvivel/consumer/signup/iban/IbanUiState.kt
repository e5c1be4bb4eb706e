/*
 * Immutable screen state whose defaults describe an idle, empty form with an invalid IBAN and the
 * help bubble hidden.
 */
package com.ralvivel.consumer.signup.iban

data class IbanUiState(
    val isLoading: Boolean = false,
    val iban: String = "",
    val showSkipIban: Boolean = false,
    val isValidIban: Boolean = false,
    val ibanMaxLength: Int = 0,
    val bankName: String = "",
    val bubbleVisible: Boolean = false
)
