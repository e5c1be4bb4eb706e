/*
 * Serializable enum of brand kinds, held in GiftCardBrand.type.
 */
package com.ralvivel.consumer.models.giftcards

import java.io.Serializable

enum class BrandType: Serializable {
    ACCOUNT,
    GIFT_CARD
}
