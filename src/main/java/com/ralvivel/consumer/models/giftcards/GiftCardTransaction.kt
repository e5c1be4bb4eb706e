/*
 * Records the transaction tied to a purchase. Only name may be null.
 */
package com.ralvivel.consumer.models.giftcards

import java.io.Serializable
import java.util.Date

data class GiftCardTransaction(
        val id: String,
        val date: Date,
        val name: String?
) : Serializable
