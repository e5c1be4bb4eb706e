/*
 * The invite stores screen is in exactly one of four states: loading, promo code, error, or a
 * wrapped UI state.
 */
package com.ralvivel.consumer.invites.main.stores.models

sealed interface InviteStoresState {
    data object Loading : InviteStoresState
    data class PromoCode(
        val promoCode: String?,
        val downloadLink: String,
        val showStorePromoCode: Boolean?,
    ) : InviteStoresState
    data class Error(val error: Throwable) : InviteStoresState
    data class UpdateUi(val uiState: InviteStoresUiState) : InviteStoresState
}
