/*
 * Immutable state holding claimable prizes, two nullable prize ids and two lists of home prize
 * configs.
 */
package com.ralvivel.shared.loyalty.ui.models

import com.ralvivel.shared.loyalty.api.models.PrizeToClaim
import com.ralvivel.shared.loyalty.ui.config.HomeLoyaltyPrizesConfig

/**
 * With no arguments, both lists are empty and both ids are null, meaning no id is set.
 */
data class PrizesState(
    val claimablePrizes: List<PrizeToClaim> = emptyList(),
    val claimingPrizeId: String? = null,
    val removingPrizeId: String? = null,
    val homeLoyaltyPrizesConfig: List<HomeLoyaltyPrizesConfig> = emptyList(),
    val homeLoyaltyPrizesConfigOld: List<HomeLoyaltyPrizesConfig> = emptyList(),
)
