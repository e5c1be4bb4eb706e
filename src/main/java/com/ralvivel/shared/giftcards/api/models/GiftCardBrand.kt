/*
 * Describes one brand: id, label, image, shop and FAQ link are required, while the classification
 * enums, redeem link, amount bounds, supplier and category ids default to null, so callers may
 * omit them.
 */
package com.ralvivel.shared.giftcards.api.models

import java.io.Serializable

data class GiftCardBrand(
    val id: String,
    val serviceType: GiftCardServiceType? = null,
    val type: BrandType? = null,
    val amountType: AmountType? = null,
    val giftCardType: GiftCardType? = null,
    val hierarchyLevel: HierarchyLevelType? = null,
    val underagePermission: UnderagePermissionStatus? = null,
    val label: String,
    val imageUrl: String,
    val shopId: String,
    val faqUrl: String,
    val faqHowToRedeemUrl: String? = null,
    val amountProperties: GiftCardAmountProperties? = null,
    val supplier: String? = null,
    val categoryIds: List<String>? = null,
) : Serializable
