package com.ralvivel.consumer.loyalty.ui.enabled.model

import com.ralvivel.shared.loyalty.ui.config.HomeLoyaltyPrizesConfig

/**
 * Saves the balance and prizes from before a claim; both default to zero or empty.
 */
data class ClaimState(
    val balanceBeforeClaim: Long = 0L,
    val prizesBeforeClaim: List<HomeLoyaltyPrizesConfig> = emptyList()
)
