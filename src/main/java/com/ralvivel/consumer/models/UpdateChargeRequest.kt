/*
 * Request body for changing a charge's status, with an optional reason, wallet override, loyalty
 * redemption and BNPL details. The annotated properties map to snake_case JSON keys through Gson,
 * and every optional part defaults to null.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.LoyaltyRedeem

data class UpdateChargeRequest(
    val status: String,
    @SerializedName("action_reason")
    val actionReason: String?,
    @SerializedName("primary_wallet_override")
    val primaryWalletOverride: PrimaryWalletType? = null,
    @SerializedName("loyalty_redeem")
    val loyaltyRedeem: LoyaltyRedeem? = null,
    @SerializedName("bnpl_details")
    val bnplRequest: BnplDetailsRequestDto? = null
) {
    companion object {
        /**
         * Known reason codes for actionReason; it is a plain nullable String, so nothing restricts
         * it to these values.
         */
        const val REASON_DECLINED_BY_PAYER = "DECLINED_BY_PAYER"
        const val REASON_DECLINED_BY_PAYER_NOT_REQUIRED = "DECLINED_BY_PAYER_NOT_REQUIRED"
    }
}
