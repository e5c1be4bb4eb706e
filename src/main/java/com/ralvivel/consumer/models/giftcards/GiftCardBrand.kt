/*
 * Serializable brand record that Gson fills from JSON, with @SerializedName linking snake_case
 * keys to the properties. It holds optional enums for kind, amount mode and permissions, plus
 * display strings. Its optional amount bounds live in GiftCardAmountProperties.
 */
package com.ralvivel.consumer.models.giftcards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The unannotated properties id, type, label and supplier are read from JSON keys of the same
 * name. id, label, imageUrl, shopId and faqUrl have no default and are non-null, unlike the other
 * properties.
 */
data class GiftCardBrand(
    val id: String,
    @SerializedName("service_type") val serviceType: ServiceType? = null,
    val type: BrandType? = null,
    @SerializedName("amount_type") val amountType: AmountType? = null,
    @SerializedName("gift_card_type") val giftCardType: GiftCardType? = null,
    @SerializedName("hierarchy_level") val hierarchyLevel: HierarchyLevelType? = null,
    @SerializedName("underage_permission") val underagePermission: UnderagePermissionStatus? = null,
    val label: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("shop_id") val shopId: String,
    @SerializedName("faq_url") val faqUrl: String,
    @SerializedName("faq_how_to_redeem_url") val faqHowToRedeemUrl: String? = null,
    @SerializedName("amount_properties") val amountProperties: GiftCardAmountProperties? = null,
    val supplier: String? = null
) : Serializable
