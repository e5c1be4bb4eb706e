/*
 * Describes one gift-card brand parsed from JSON: its id, type codes as plain strings, label and
 * image, FAQ links, amount bounds, supplier and category ids. Snake_case keys map to properties
 * through @SerializedName.
 */
package com.ralvivel.shared.giftcards.impl.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Not every parameter has a default, so the class has no no-argument constructor. Gson then builds
 * instances without calling it, which leaves missing keys null. The defaults here apply only when
 * code constructs the object directly.
 */
data class GiftCardBrandDto(
  val id: String,
  @SerializedName("service_type")
  val serviceType: String? = null,
  val type: String? = null,
  @SerializedName("amount_type")
  val amountType: String? = null,
  @SerializedName("gift_card_type")
  val giftCardType: String? = null,
  @SerializedName("hierarchy_level")
  val hierarchyLevel: String? = null,
  @SerializedName("underage_permission")
  val underagePermission: String? = null,
  val label: String?,
  @SerializedName("image_url")
  val imageUrl: String?,
  @SerializedName("shop_id")
  val shopId: String?,
  @SerializedName("faq_url")
  val faqUrl: String?,
  @SerializedName("faq_how_to_redeem_url")
  val faqHowToRedeemUrl: String? = null,
  @SerializedName("amount_properties")
  val amountProperties: GiftCardAmountPropertiesDto? = null,
  val supplier: String? = null,
  @SerializedName("category_ids")
  val categoryIds: List<String>? = null,
) : Serializable
