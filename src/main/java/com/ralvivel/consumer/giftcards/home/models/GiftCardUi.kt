/*
 * Display model for one gift card brand, built from brand identifiers, image and label, with an
 * optional hierarchy level, a tag and loading flags for each card.
 */
package com.ralvivel.consumer.giftcards.home.models

import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.giftcards.api.models.HierarchyLevelType

/**
 * Only brandId, imageUrl, shopId, label and serviceType must be given; the tag defaults to None,
 * the multiplier to an empty string and both flags to false.
 */
data class GiftCardUi(
	val brandId: String,
	val imageUrl: String,
	val shopId: String,
	val label: String,
	val serviceType: GiftCardServiceType?,
	val hierarchyLevel: HierarchyLevelType? = null,
	val loyaltyMultiplier: String = "",
	val tagType: CardTagType = CardTagType.None,
	val isNavigationLoading: Boolean = false,
	val isLoadingDiscount: Boolean = false,
)
