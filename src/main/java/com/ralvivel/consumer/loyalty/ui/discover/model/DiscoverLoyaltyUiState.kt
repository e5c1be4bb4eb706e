/*
 * Immutable state holding two flags that both default to false; change them through copy.
 */
package com.ralvivel.consumer.loyalty.ui.discover.model

data class DiscoverLoyaltyUiState(
    val isButtonLoading: Boolean = false,
    val showErrorDialog: Boolean = false,
)
