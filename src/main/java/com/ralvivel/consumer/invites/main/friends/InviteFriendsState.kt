/*
 * Lists every state the invite-friends view can be in: loading phases, invitation lists (one flat
 * list, or split into pending and completed with a total), promo-code details, promo status with
 * its reward, and errors. Because the interface is sealed, a `when` over these states can be
 * exhaustive without an else branch.
 */
package com.ralvivel.consumer.invites.main.friends

import com.ralvivel.consumer.invites.main.friends.list.InvitesItem
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.promo.PromoResponse

sealed interface InviteFriendsState {
    data object Loading : InviteFriendsState

    data class ShowInvitationsList(
        val list: List<InvitesItem>,
    ) : InviteFriendsState

    data class SwitchTab(
        val list: List<InvitesItem>,
    ) : InviteFriendsState

    data class UpdateInvitationsList(
        val pending: List<InvitesItem>,
        val completed: List<InvitesItem>,
        val totalAmount: String,
    ) : InviteFriendsState

    data object NoPromoCode : InviteFriendsState

    data object LoadingPromo : InviteFriendsState

    /**
     * remainingTime is nullable, so a promo code can be carried without any time value.
     */
    data class PromoCode(
        val promoCode: String,
        val shareMessage: String,
        val remainingTime: Long?,
    ) : InviteFriendsState

    data class Error(
        val error: Throwable,
    ) : InviteFriendsState

    data class PromoStatus(
        val promo: PromoResponse,
        val reward: Money,
        val showCountdown: Boolean,
    ) : InviteFriendsState
}
