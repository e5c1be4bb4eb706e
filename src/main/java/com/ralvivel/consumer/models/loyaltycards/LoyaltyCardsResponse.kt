/*
 * Loyalty card data where every field except favourite may be null, and color_code defaults to
 * DB0700.
 */
package com.ralvivel.consumer.models.loyaltycards

data class LoyaltyCardsResponse(
    val id: String?,
    val code: String?,
    val encoding_type: String?,
    val label: String?,
    val color_code: String? = "DB0700",
    val note: String?,
    val favourite: Boolean
)
