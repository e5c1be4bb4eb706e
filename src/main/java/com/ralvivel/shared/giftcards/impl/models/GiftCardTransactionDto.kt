/*
 * Describes a gift card transaction by a required id, with an optional date and name, and is
 * Serializable so it can nest inside GiftCardPurchaseDto.
 */
package com.ralvivel.shared.giftcards.impl.models

import java.io.Serializable
import java.util.Date

data class GiftCardTransactionDto(
    val id: String,
    val date: Date?,
    val name: String?
) : Serializable
