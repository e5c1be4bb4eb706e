package com.ralvivel.shared.giftcards.ui.mappers

import com.ralvivel.consumer.models.dto.store.StorePromotionDto
import com.ralvivel.shared.giftcards.api.models.Discount

// Returns null when neither a positive percentage nor a positive amount is set.
internal fun Discount.toStorePromotionResponse(): StorePromotionDto? {
    val percent = discount?.toIntOrNull()?.takeIf { it > 0 }
    val amountUnit = discountAmount?.toLongOrNull()?.takeIf { it > 0 }

    if (percent == null && amountUnit == null) return null

    // When only one discount is set, the other goes out as zero, so zero there means absent.
    return StorePromotionDto(
        discountPercentage = percent ?: 0,
        discountAmount = amountUnit ?: 0L
    )
}
