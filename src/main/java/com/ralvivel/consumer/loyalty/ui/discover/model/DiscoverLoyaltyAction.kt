/*
 * Closed set of two singleton actions, so a when over them must handle both.
 */
package com.ralvivel.consumer.loyalty.ui.discover.model

sealed interface DiscoverLoyaltyAction {
    data object HideErrorDialog : DiscoverLoyaltyAction
    data object SignLoyaltyContract : DiscoverLoyaltyAction
}
