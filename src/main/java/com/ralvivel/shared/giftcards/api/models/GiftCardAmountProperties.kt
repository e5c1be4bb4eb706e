/*
 * Nullable minimum and maximum amount bounds, Serializable for use inside GiftCardBrand.
 */
package com.ralvivel.shared.giftcards.api.models

import java.io.Serializable

data class GiftCardAmountProperties(
    val minAmount: Long?,
    val maxAmount: Long?,
) : Serializable
