/*
 * Thin wrapper that passes the discount and id to getMultiplier unchanged.
 */
package com.ralvivel.consumer.payment.loyalty

import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto

private suspend fun `LoyaltyPaymentViewModel`.multiplierDeferred(
    discount: LoyaltyDiscountDto,
    id: String,
) = getMultiplier(discount, id)
