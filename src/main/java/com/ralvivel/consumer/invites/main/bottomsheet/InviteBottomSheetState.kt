/*
 * Immutable snapshot that the invite bottom sheet renders. The view model builds a new one on each
 * load, and the all-default instance means there is no promo or reward.
 */
package com.ralvivel.consumer.invites.main.bottomsheet

import com.ralvivel.consumer.models.dto.promo.PromoResponse

data class InviteBottomSheetState(
    val promoResponse: PromoResponse? = null,
    val promoReward: String? = null,
    val hasValidReward: Boolean = false,
    val showCountdown: Boolean = false,
    val storesTitle: String? = null,
    val storesMessage: String? = null,
    val cgmReward: String? = null,
)
