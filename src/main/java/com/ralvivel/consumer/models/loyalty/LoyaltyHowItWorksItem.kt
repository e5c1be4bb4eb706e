/*
 * One "how it works" entry, pairing an optional image with optional localized text.
 */
package com.ralvivel.consumer.models.loyalty

data class LoyaltyHowItWorksItem(
    val previewImage: LoyaltyPreviewImage? = null,
    val description: LoyaltyItemDescription? = null
)
