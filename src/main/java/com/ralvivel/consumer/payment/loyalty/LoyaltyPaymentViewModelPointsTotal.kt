/*
 * Gets the level upper bound for the next prize and turns it into display text through
 * longToFormattedString.
 */
package com.ralvivel.consumer.payment.loyalty

import com.ralvivel.consumer.models.dto.loyalty.LoyaltyDto
import com.ralvivel.shared.loyalty.ui.utils.longToFormattedString

/**
 * A null loyalty passes a null nextPrizeId on.
 */
private suspend fun `LoyaltyPaymentViewModel`.pointsTotal(loyalty: LoyaltyDto?) =
    loyaltyUserInformation.getLevelUpperBound(
        loyalty?.nextPrizeId,
        levelsShaVersion,
    ).longToFormattedString()
