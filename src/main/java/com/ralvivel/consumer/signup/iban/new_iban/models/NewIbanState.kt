/*
 * Immutable snapshot of the new-IBAN step; the defaults give an empty, idle form with the next
 * button disabled, and a null errorMessage means no error.
 */
package com.ralvivel.consumer.signup.iban.new_iban.models

data class NewIbanState(
    val isLoading: Boolean = false,
    val iban: String = "",
    val showSkipIban: Boolean = false,
    val enableNextButton: Boolean = false,
    val ibanMaxLength: Int = 0,
    val bankName: String = "",
    val errorMessage: String? = null,
    val showCounter: Boolean = false
)
