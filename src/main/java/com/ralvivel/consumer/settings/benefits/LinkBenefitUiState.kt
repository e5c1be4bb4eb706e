/*
 * Immutable state for the benefit-linking screen; the defaults describe an empty, idle form.
 */
package com.ralvivel.consumer.settings.benefits

import androidx.annotation.StringRes

data class LinkBenefitUiState(
    val code: String = "",
    val isLoading: Boolean = false,
    val isBlocked: Boolean = false,
    val retryText: String? = null,
    val isSuccess: Boolean = false,
    @StringRes val successTitleResId: Int? = null,
    val shakeError: Boolean = false,
) {
    /**
     * For example, code "AB12" with isLoading true gives false.
     */
    val enableNextButton: Boolean
        get() = code.isNotEmpty() && !isBlocked && !isLoading
}
