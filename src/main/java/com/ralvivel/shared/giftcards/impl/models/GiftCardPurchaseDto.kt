/*
 * Holds one gift card purchase as Gson maps it from JSON, with snake_case keys renamed through
 * SerializedName and every field but id nullable, so absent keys become null.
 */
package com.ralvivel.shared.giftcards.impl.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Because this class is Serializable, Java serialization of an instance needs its non-null nested
 * objects to be Serializable too; GiftCardTransactionDto is. The amount field is read from the
 * amount_unit key.
 */
data class GiftCardPurchaseDto(
    val id: String,
    @SerializedName("amount_unit")
    val amount: Long?,
    val currency: String?,
    val status: String?,
    @SerializedName("service_type")
    val serviceType: String?,
    @SerializedName("faq_url")
    val faqUrl: String?,
    @SerializedName("faq_how_to_redeem_url")
    val faqHowToRedeemUrl: String?,
    val transaction: GiftCardTransactionDto?,
    val brand: GiftCardBrandInfoDto?,
    val account: GiftCardAccountDto?,
    val pin: GiftCardPinDto?,
    @SerializedName("redeem_mode")
    val redeemMode: String?,
    @SerializedName("url_generation_required")
    val urlGenerationRequired: Boolean?,
    @SerializedName("expiration_date")
    val expirationDate: Date?,
    @SerializedName("web_redeem_url")
    val webRedeemUrl: String?
) : Serializable
