/*
 * Either a setup state, which holds the card type, code and encoding, or an outcome. The outcomes
 * are a wrong-fiscal-code error, a code-mismatch warning, saved, or a generic error.
 */
package com.ralvivel.consumer.loyaltycards.newcard

import com.ralvivel.consumer.loyaltycards.models.CardType
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard

sealed class NewLoyaltyCardState {
    /**
     * The card, code and encoding are all nullable, so setup can start with any of them absent.
     */
    data class SetupCard(
        val loyaltyCard: LoyaltyCard?,
        val cardType: CardType,
        val code: String?,
        val encoding: String?
    ) : NewLoyaltyCardState()

    object ErrorWrongFiscalCode : NewLoyaltyCardState()
    data class WarningCodeMissMatch(val loyaltyCard: LoyaltyCard) : NewLoyaltyCardState()
    object OnCardSaved : NewLoyaltyCardState()
    object OnError : NewLoyaltyCardState()
}
