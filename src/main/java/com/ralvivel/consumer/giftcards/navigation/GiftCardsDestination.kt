/*
 * Models the gift-card navigation targets as a sealed interface of kotlinx-serializable routes,
 * where each route's properties carry that screen's arguments.
 */
package com.ralvivel.consumer.giftcards.navigation

import kotlinx.serialization.Serializable

sealed interface GiftCardsDestination {
    @Serializable
    data object Home : GiftCardsDestination

    @Serializable
    data class AllCards(
        val categoryId: String?,
        val currentCountry: String,
        val navigatedFromSearch: Boolean = false
    ) : GiftCardsDestination

    @Serializable
    data class YourPurchases(val currentCountry: String, val serviceTypeFilter: String? = null) : GiftCardsDestination
}
