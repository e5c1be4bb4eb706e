/*
 * The service kinds a gift card purchase can have, Serializable.
 */
package com.ralvivel.shared.giftcards.api.models

import java.io.Serializable

enum class GiftCardServiceType: Serializable {
    GIFT_CARD,
    AMAZON_GIFT_CARD
}
