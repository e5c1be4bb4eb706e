/*
 * Save requests for a new card, each carrying the full LoyaltyCard. SaveCardOverride is handled as
 * a separate variant from SaveCard.
 */
package com.ralvivel.consumer.loyaltycards.newcard

import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard

sealed class NewLoyaltyCardAction {
    data class SaveCard(val card: LoyaltyCard) : NewLoyaltyCardAction()
    data class SaveCardOverride(val card: LoyaltyCard) : NewLoyaltyCardAction()
}
