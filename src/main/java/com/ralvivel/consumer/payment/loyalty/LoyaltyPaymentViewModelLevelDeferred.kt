/*
 * Asks loyaltyUserInformation for the user level that matches a given balance.
 */
package com.ralvivel.consumer.payment.loyalty

import com.ralvivel.consumer.models.dto.loyalty.LoyaltyDto

/**
 * A null loyalty forwards a null nextPrizeId rather than failing.
 */
private suspend fun `LoyaltyPaymentViewModel`.levelDeferred(
    balance: Int?,
    loyalty: LoyaltyDto?,
) = loyaltyUserInformation.getUserLevel(
    balance,
    loyalty?.nextPrizeId,
    levelsShaVersion,
)
