/*
 * Holds a promotional campaign as an immutable value whose fields all have defaults, so an
 * argument-free construction yields an inactive, empty campaign.
 */
package com.ralvivel.consumer.models.promo

data class CgmCampaign(
    val isActive: Boolean = false,
    val landingPageUrl: String? = null,
    val amount: Long? = null,
    val amountCurrency: String? = null,
    val totalAmount: Long? = null,
    val totalAmountCurrency: String? = null,
    val pendingInvitesNumber: Int = 0,
)
