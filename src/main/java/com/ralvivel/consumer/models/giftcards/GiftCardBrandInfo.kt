/*
 * Smaller brand record than GiftCardBrand that keeps type as a raw nullable string rather than
 * BrandType. Apart from id, its fields are nullable, and several default to null.
 */
package com.ralvivel.consumer.models.giftcards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftCardBrandInfo(
        val id: String,
        val type: String?,
        @SerializedName("image_url") val imageUrl: String?,
        val label: String? = null,
        @SerializedName("faq_how_to_redeem_url") val faqHowToRedeemUrl: String? = null,
        @SerializedName("faq_url") val faqUrl: String? = null,
        @SerializedName("redeem_mode") val redeemMode: RedeemMode? = null
) : Serializable {
    /**
     * String values for the raw type field. The gift card value is GIFT_CARDS, not the BrandType
     * name GIFT_CARD.
     */
    companion object{
        const val PURCHASE_TYPE_ACCOUNT = "ACCOUNT"
        const val PURCHASE_TYPE_GIFT_CARD = "GIFT_CARDS"
    }
}
