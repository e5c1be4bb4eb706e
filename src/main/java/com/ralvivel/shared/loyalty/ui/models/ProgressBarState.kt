/*
 * Immutable state for a loyalty progress bar: a Long balance, a nullable Float progress, a
 * nullable upper bound and the level list.
 */
package com.ralvivel.shared.loyalty.ui.models

import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType

/**
 * progress defaults to 0f but may be null, while upperBound defaults to null.
 */
data class ProgressBarState(
    val balance: Long = 0L,
    val progress: Float? = 0f,
    val upperBound: Long? = null,
    val nextUpperValue: String = "",
    val loyaltyBarType: LoyaltyLevelType = LoyaltyLevelType.INITIAL,
    val loyaltyBarTypeNextLevel: LoyaltyLevelType = LoyaltyLevelType.INITIAL,
    val levels: List<LoyaltyLevel> = emptyList(),
)
