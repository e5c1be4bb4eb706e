/*
 * Gson body for paying for a gift card; amount is sent under the amount_unit key, currency
 * defaults to EUR when the object is built in Kotlin, and the wallet and loyalty fields default to
 * null.
 */
package com.ralvivel.consumer.models.giftcards

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.payment.LoyaltyRedeem

data class PaymentGiftCardRequest(
    @SerializedName("amount_unit")
    val amount: Long,
    val currency: String = "EUR",
    val brand: GiftCardBrandInfo,
    val account: GiftCardAccount?,
    @SerializedName("primary_wallet")
    val primaryWallet: PrimaryWalletType? = null,
    @SerializedName("loyalty_redeem")
    val loyaltyRedeem: LoyaltyRedeem? = null
)
