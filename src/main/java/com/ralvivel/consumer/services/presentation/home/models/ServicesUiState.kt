/*
 * Screen extras; by default the points text is empty and the loyalty button hidden.
 */
package com.ralvivel.consumer.services.presentation.home.models

data class ServicesUiState(
    val loyaltyPoints: String = "",
    val showLoyaltyButton: Boolean = false,
)
