/*
 * Holds screen display values, defaulting to empty points text and a hidden loyalty button.
 */
package com.ralvivel.consumer.invites.presentation.main.models

data class InvitesUiState(
    val loyaltyPoints: String = "",
    val showLoyaltyButton: Boolean = false
)
