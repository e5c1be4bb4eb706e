/*
 * Immutable screen state with two texts, a suggestion list and two flags, all starting empty or
 * false.
 */
package com.ralvivel.consumer.invest.presentation.signup.tax_residency.models

data class SignupTaxResidencyState(
    val taxResidency: String = "",
    val taxCode: String = "",
    val suggestions: List<String> = emptyList(),
    val loading: Boolean = false,
    val isButtonEnabled: Boolean = false
)
