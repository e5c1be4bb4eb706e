/*
 * Asks loyaltyUserInformation for a progress value built from the balance, next prize id and
 * levelsShaVersion.
 */
package com.ralvivel.consumer.payment.loyalty

import com.ralvivel.consumer.models.dto.loyalty.LoyaltyDto

private suspend fun `LoyaltyPaymentViewModel`.progress(balance: Int?, loyalty: LoyaltyDto?) =
    loyaltyUserInformation.getProgressValue(
        balance,
        loyalty?.nextPrizeId,
        levelsShaVersion,
    )
