package com.ralvivel.shared.core.api.models

/**
 * The defaults describe no campaign: type NONE, zero end time, and countdown and banners off.
 */
data class InviteCampaign(
    // Invite campaign type
    val type: CampaignType = CampaignType.NONE,

    // Invite campaign end time
    val endTime: Long = 0L,

    // Show countdown
    val showCountdown: Boolean = false,

    // Show invite banners
    val showBanner: Boolean = false,

    // Invite promo code
    val promoCode: String = "",

    // Invite promo amount (formatted)
    val promoFormattedAmount: String = ""
) {

    enum class CampaignType {
        FRIEND,
        STORE,
        NONE
    }
}
