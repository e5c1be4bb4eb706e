/*
 * Two brand kinds, Serializable so GiftCardBrand can hold one.
 */
package com.ralvivel.shared.giftcards.api.models

import java.io.Serializable

enum class BrandType : Serializable {
    ACCOUNT,
    GIFT_CARD,
}
