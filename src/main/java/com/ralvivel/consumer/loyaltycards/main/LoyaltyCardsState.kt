/*
 * Lists the screen outcomes: loading, error, card deleted, and success carrying the adapter items
 * to show.
 */
package com.ralvivel.consumer.loyaltycards.main

import com.ralvivel.consumer.models.SatisAdapterItem

sealed class LoyaltyCardsState {
    object OnCardDeleted : LoyaltyCardsState()
    object OnError : LoyaltyCardsState()
    object OnLoad : LoyaltyCardsState()
    data class OnSuccess(val data: List<SatisAdapterItem>) : LoyaltyCardsState()
}
