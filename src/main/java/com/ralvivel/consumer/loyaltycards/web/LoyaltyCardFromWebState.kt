/*
 * Defines the one-off results the web card view model emits to its screen.
 */
package com.ralvivel.consumer.loyaltycards.web

sealed class LoyaltyCardFromWebState {
    object OnCardSaved : LoyaltyCardFromWebState()
}
