/*
 * Immutable state whose defaults give no loading, zero amounts, EUR currency, and a null status
 * and eligibility.
 */
package com.ralvivel.consumer.bnpl.presentation.home.models

import com.ralvivel.bnpl.api.models.BnplEligibility

data class BnplHomeState(
    val isLoading: Boolean = false,
    val totalLeft: Long = 0L,
    val maxAmount: Long = 0L,
    val currency: String = "EUR",
    val isOnBoarding: Boolean = false,
    val status: Status? = null,
    val eligibilityStatus: BnplEligibility.EligibilityStatus? = null
) {
    /**
     * Status stays null until one of these five values is assigned.
     */
    enum class Status {
        ONBOARDING,
        PROGRESS,
        FAILED,
        COMPLETE,
        UNAVAILABLE
    }
}
