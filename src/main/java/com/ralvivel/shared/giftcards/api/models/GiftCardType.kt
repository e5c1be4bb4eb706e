/*
 * Enumerates the two gift card types, AGENCY and BUY_AND_SELL, as Serializable values.
 */
package com.ralvivel.shared.giftcards.api.models

import java.io.Serializable

enum class GiftCardType : Serializable {
    AGENCY,
    BUY_AND_SELL
}
