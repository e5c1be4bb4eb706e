/*
 * One face of an inspiration item; each field is nullable and defaults to null.
 */
package com.ralvivel.consumer.models.loyalty

data class FrontData(
    val background: LoyaltyPreviewImage? = null,
    val points: Int? = null,
    val description: LoyaltyItemDescription? = null
)
