package com.ralvivel.bnpl.api.models

import com.ralvivel.shared.core.api.models.PaginatedList

data class BnplEligibility(
    val consumerId: String,
    val status: EligibilityStatus,
    val totalRemainingInstallmentsAmount: Long,
    val installmentsAmounts: PaginatedList<InstallmentAmount>
) {
    /**
     * payIn3Status compares the status by its name, so renaming ELIGIBLE silently breaks that
     * check.
     */
    enum class EligibilityStatus {
        ELIGIBLE,
        INELIGIBLE
    }
}
