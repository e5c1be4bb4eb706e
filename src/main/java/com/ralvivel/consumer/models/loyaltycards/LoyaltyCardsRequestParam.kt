/*
 * Groups a loyalty card's fields, all required except the nullable note.
 */
package com.ralvivel.consumer.models.loyaltycards

data class LoyaltyCardsRequestParam(
    val code: String,
    val encoding_type: String,
    val label: String,
    val color_code: String,
    val note: String?,
    val favourite: Boolean
)
