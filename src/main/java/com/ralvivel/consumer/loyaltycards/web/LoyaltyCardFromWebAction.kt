/*
 * Defines the user actions the web card screen sends to its view model.
 */
package com.ralvivel.consumer.loyaltycards.web

import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard

sealed class LoyaltyCardFromWebAction {
    data class SaveCard(val card: LoyaltyCard) : LoyaltyCardFromWebAction()
}
