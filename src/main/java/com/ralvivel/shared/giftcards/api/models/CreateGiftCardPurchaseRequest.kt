package com.ralvivel.shared.giftcards.api.models

/**
 * account is nullable but has no default, so every caller must pass it, even as null.
 */
data class CreateGiftCardPurchaseRequest(
    val amount: Long,
    val currency: String,
    val brand: GiftCardBrandInfo,
    val account: GiftCardAccount?,
    val primaryWallet: String? = null, // Optional parameter with default value null
    val loyaltyRedeem: LoyaltyRedeemRequest? = null, // Optional parameter with default value null
)
