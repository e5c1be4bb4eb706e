/*
 * Holds the data for one friend-invite row read by InvitesAdapter's holder. viewType defaults to
 * the only type that adapter can build, and steps keep their insertion order as a LinkedHashMap.
 */
package com.ralvivel.consumer.invites.main.friends.list

import com.ralvivel.consumer.invites.model.UiPromoStep
import com.ralvivel.consumer.invites.model.UiPromoStepType
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.promo.PromoMatchReward
import java.io.Serializable
import java.util.Date

data class InvitesItem(
    val id: String?,
    val contact: Contact?,
    val steps: LinkedHashMap<UiPromoStepType, UiPromoStep>,
    val sharingMessage: String,

    val matchDate: Date?,
    val reward: PromoMatchReward?,

    override val viewType: Int = InvitesAdapter.ITEM_INVITE
): SatisAdapterItem, Serializable
