/*
 * Request body for paying for a gift card, serialised with Gson. The amount goes out under the
 * amount_unit key. The primary wallet and loyalty redemption default to null, so callers can leave
 * them out.
 */
package com.ralvivel.shared.giftcards.impl.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.payment.LoyaltyRedeem

internal data class PaymentGiftCardRequestDto(
    @SerializedName("amount_unit")
    val amount: Long?,
    val currency: String?,
    val brand: GiftCardBrandInfoDto?,
    val account: GiftCardAccountDto?,
    @SerializedName("primary_wallet")
    val primaryWallet: PrimaryWalletType? = null,
    @SerializedName("loyalty_redeem")
    val loyaltyRedeem: LoyaltyRedeem? = null
)
