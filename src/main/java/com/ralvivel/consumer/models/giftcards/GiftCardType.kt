/*
 * Enumerates two gift card kinds. Gson matches an enum by its constant name unless it is
 * annotated.
 */
package com.ralvivel.consumer.models.giftcards

import java.io.Serializable

enum class GiftCardType : Serializable {
    AGENCY,
    BUY_AND_SELL;
}
