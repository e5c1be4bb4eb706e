/*
 * Describes one gift card brand as read from JSON by Gson.
 */
package com.ralvivel.shared.giftcards.impl.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName maps snake_case keys such as image_url and shop_id to camelCase properties; only
 * id and shopId are non-null.
 */
data class GiftCardBrandInfoDto(
    val id: String,
    val type: String?,
    @SerializedName("image_url") val imageUrl: String?,
    val label: String? = null,
    @SerializedName("shop_id") val shopId: String,
    @SerializedName("faq_how_to_redeem_url") val faqHowToRedeemUrl: String? = null,
    @SerializedName("faq_url") val faqUrl: String? = null,
    @SerializedName("redeem_mode") val redeemMode: String? = null
) : Serializable
