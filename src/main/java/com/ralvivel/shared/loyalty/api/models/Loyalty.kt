/*
 * Serializable loyalty summary whose fields all have defaults, so JSON missing any of them still
 * decodes.
 */
package com.ralvivel.shared.loyalty.api.models

import com.ralvivel.shared.core.api.models.LoyaltyStatus
import kotlinx.serialization.Serializable

@Serializable
data class Loyalty(
    val status: LoyaltyStatus? = null,
    val balance: Int = 0,
    val nextPrizeId: String = "",
    val level: LoyaltyLevel? = null,
    val budgetStatus: BudgetStatus? = null
) {

    /**
     * UNKNOWN is an explicit constant, distinct from a null budgetStatus meaning the value is
     * absent.
     */
    @Serializable
    enum class BudgetStatus {
        ENABLED,
        DISABLED,
        NOT_ALLOWED,
        UNKNOWN
    }
}
