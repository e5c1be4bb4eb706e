/*
 * Carries one user's budget amount, limits, tiers, an optional bonus and promotion messages for
 * display.
 */
package com.ralvivel.shared.loyalty.ui.models

import com.ralvivel.shared.loyalty.api.models.BudgetBonus

/**
 * Only tiers has a default; every other field, including the nullable bonus, must be passed.
 */
data class UserBudgetInfo(
    val isLoyaltyBanner: Boolean,
    val amount: Long,
    val isIncreaseBudgetItem: Boolean,
    val tiers: List<BudgetBonus.Tier> = emptyList(),
    val bonus: BudgetBonus?,
    val amazonPromotionMessage: String,
    val amazonPromotionMessageDefault: String,
    val country: String,
    val maxTopUp: Long,
    val promotionThreshold: Long,
)
