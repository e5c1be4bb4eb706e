/*
 * Sealed states: two invite payloads, each with an optional promo code that defaults to null, plus
 * two payload-free tab markers.
 */
package com.ralvivel.consumer.invites.presentation.main.models

sealed interface InvitesState {
    data class InviteFriends(
        val promoAmount: Long,
        val currency: String,
        val active: Boolean,
        val recreate: Boolean,
        val promoCode: String? = null,
    ) : InvitesState

    /**
     * Carries an already formatted, nullable amount string instead of a separate amount and
     * currency.
     */
    data class InviteStores(
        val promoAmountWithCurrency: String?,
        val active: Boolean,
        val recreate: Boolean,
        val promoCode: String? = null,
    ) : InvitesState

    data object FriendsTab : InvitesState
    data object StoresTab : InvitesState
}
