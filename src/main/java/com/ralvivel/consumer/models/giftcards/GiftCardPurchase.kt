/*
 * Models one gift card purchase read from JSON by Gson, with the transaction, brand, account and
 * PIN models nested inside it. Its status and the companion's STATE_ constants are both plain
 * strings, so code checks a state by string equality.
 */
package com.ralvivel.consumer.models.giftcards

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * amount comes from the amount_unit key as a Long. Fields given = null default to null only when
 * the constructor is called from Kotlin without them.
 */
data class GiftCardPurchase(
    val id: String,
    @SerializedName("amount_unit") val amount: Long,
    val currency: String,
    var status: String,
    @SerializedName("service_type") val serviceType: ServiceTypeEnum,
    @SerializedName("faq_url") val faqUrl: String,
    @SerializedName("faq_how_to_redeem_url") val faqHowToRedeemUrl: String? = null,
    val transaction: GiftCardTransaction?,
    val brand: GiftCardBrandInfo,
    val account: GiftCardAccount?,
    val pin: GiftCardPin?,
    @SerializedName("redeem_mode") val redeemMode: RedeemMode? = null,
    @SerializedName("url_generation_required") val urlGenerationRequired: Boolean? = null,
    @SerializedName("expiration_date") val expirationDate: Date? = null,
    @SerializedName("web_redeem_url") val webRedeemUrl: String? = null
) : Serializable {

    /**
     * Known values for status, which is a var and can be reassigned after parsing.
     */
    companion object {
        const val STATE_PENDING = "PENDING"
        const val STATE_DONE = "DONE"
        const val STATE_FAILED = "FAILED"
    }

}
