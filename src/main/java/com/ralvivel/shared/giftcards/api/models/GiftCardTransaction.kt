/*
 * Transaction details attached to a gift card purchase; the name may be null.
 */
package com.ralvivel.shared.giftcards.api.models

import java.util.Date

data class GiftCardTransaction(
    val id: String,
    val date: Date,
    val name: String?
)
