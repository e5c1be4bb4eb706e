/*
 * Sealed event type with a single singleton case, OnSuccess, so matching stays exhaustive.
 */
package com.ralvivel.consumer.loyalty.ui.discover.model

sealed interface DiscoverLoyaltyEvent {
    data object OnSuccess : DiscoverLoyaltyEvent
}
