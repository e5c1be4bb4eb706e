/*
 * Immutable value holder for a gift card brand; only id and shopId are required, and every other
 * field may be null.
 */
package com.ralvivel.shared.giftcards.api.models

data class GiftCardBrandInfo(
    val id: String,
    val type: String?,
    val imageUrl: String?,
    val shopId: String,
    val label: String?,
    val faqHowToRedeemUrl: String?,
    val faqUrl: String?,
    val redeemMode: RedeemMode?,
) {

    /**
     * Purchase-type strings kept beside the model; the class itself never reads them.
     */
    companion object {
        const val PURCHASE_TYPE_ACCOUNT = "ACCOUNT"
        const val PURCHASE_TYPE_GIFT_CARD = "GIFT_CARDS"
    }
}
