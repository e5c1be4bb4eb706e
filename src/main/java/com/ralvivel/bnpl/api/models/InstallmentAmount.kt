/*
 * Reports whether a given installment count is available, with an optional budget.
 */
package com.ralvivel.bnpl.api.models

data class InstallmentAmount(
    val installmentsNumber: Int,
    val availabilityStatus: AvailabilityStatus,
    val budget: Budget?
) {
    enum class AvailabilityStatus {
        AVAILABLE,
        NOT_AVAILABLE
    }
}
