/*
 * Immutable snapshot of the IBAN input screen; defaults describe an idle, empty form with subtitle
 * shown, save disabled and a 34-character limit.
 */
package com.ralvivel.consumer.composables.iban

data class IbanInputState(
    val isLoading: Boolean = false,
    val showSubtitle: Boolean = true,
    val iban: String = "",
    val ibanMaxLength: Int = 34,
    val bankName: String = "",
    val errorMessage: String? = null,
    val showCounter: Boolean = false,
    val showSkipButton: Boolean = false,
    val enableSaveButton: Boolean = false
)
