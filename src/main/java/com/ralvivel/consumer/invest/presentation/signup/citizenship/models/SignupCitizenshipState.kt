/*
 * Immutable screen state whose defaults are empty text and suggestions, not loading, a disabled
 * button, and a null isUsCitizen, which is distinct from true or false.
 */
package com.ralvivel.consumer.invest.presentation.signup.citizenship.models

internal data class SignupCitizenshipState(
    val citizenship: String = "",
    val suggestions: List<String> = emptyList(),
    val isUsCitizen: Boolean? = null,
    val loading: Boolean = false,
    val isButtonEnabled: Boolean = false,
)
