/*
 * Immutable snapshot of the Satistag form that the fragment renders; the defaults describe an
 * empty, invalid, idle form.
 */
package com.ralvivel.consumer.signup.satistag

import com.ralvivel.shared.satistag.api.models.SatistagErrorType

data class SatistagRegistrationState(
    val tagValue: String? = null,
    val suggestions: List<String> = listOf(),
    val isValid: Boolean = false,
    val hasErrors: Boolean = false,
    val isLoading: Boolean = false,
    val errorType: SatistagErrorType? = null,
)
