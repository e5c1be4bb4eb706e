/*
 * Serializable enum of amount kinds, held in GiftCardBrand.amountType.
 */
package com.ralvivel.consumer.models.giftcards

import java.io.Serializable

enum class AmountType: Serializable {
    FREE, DENOMINATION, FREE_AND_DENOMINATION
}
