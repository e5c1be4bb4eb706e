/*
 * Fetches the current profile from activeRepository and returns only its loyalty part.
 */
package com.ralvivel.consumer.payment.loyalty

private suspend fun `LoyaltyPaymentViewModel`.loyaltyDeferred() =
    activeRepository.getProfileMe().loyalty
