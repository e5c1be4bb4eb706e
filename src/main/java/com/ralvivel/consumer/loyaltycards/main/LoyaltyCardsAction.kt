/*
 * Lists the requests for the loyalty cards screen: deleting by id, editing or generating a fiscal
 * card from a card, fetching cards and refreshing from the database.
 */
package com.ralvivel.consumer.loyaltycards.main

import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard

sealed class LoyaltyCardsAction {
    data class DeleteCard(val cardId: String) : LoyaltyCardsAction()
    data class EditCard(val card: LoyaltyCard) : LoyaltyCardsAction()
    data class GenerateFiscalCard(val card: LoyaltyCard) : LoyaltyCardsAction()
    object GetCards : LoyaltyCardsAction()
    object RefreshFromDb : LoyaltyCardsAction()
}
