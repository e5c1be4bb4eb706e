/*
 * Request body that sets a payment's new state and may override the primary wallet; loyaltyRedeem
 * and bnplDetails default to null.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType

data class UpdatePaymentRequest(
    val state: String,
    @SerializedName("primary_wallet_override")
    val primaryWalletOverride: PrimaryWalletType?,
    @SerializedName("loyalty_redeem")
    val loyaltyRedeem: LoyaltyRedeem? = null,
    @SerializedName("bnpl_details")
    val bnplDetails: BnplDetailsRequestDto? = null
)
