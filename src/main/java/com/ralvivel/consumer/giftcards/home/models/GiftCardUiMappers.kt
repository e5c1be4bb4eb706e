/*
 * Maps shared brand and purchase models into GiftCardUi, leaving the tag, multiplier and loading
 * flags at their defaults.
 */
package com.ralvivel.consumer.giftcards.home.models

import com.ralvivel.shared.giftcards.api.models.GiftCardBrand
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase

internal fun GiftCardBrand.toGiftCardUi() = GiftCardUi(
	brandId = id,
	serviceType = serviceType,
	imageUrl = imageUrl,
	shopId = shopId,
	label = label,
	hierarchyLevel = hierarchyLevel
)

/**
 * When the purchase has no brand, brandId, shopId, imageUrl and label all become empty strings,
 * while serviceType still comes from the purchase.
 */
internal fun GiftCardPurchase.toGiftCardUi() = GiftCardUi(
	brandId = brand?.id.orEmpty(),
	shopId = brand?.shopId.orEmpty(),
	serviceType = serviceType,
	imageUrl = brand?.imageUrl.orEmpty(),
	label = brand?.label.orEmpty(),
	hierarchyLevel = null
)
