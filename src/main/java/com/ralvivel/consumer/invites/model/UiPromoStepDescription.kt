/*
 * Holds separate pending, expired, done and sharing texts for a promo step.
 */
package com.ralvivel.consumer.invites.model

data class UiPromoStepDescription(
    val pending: String = "",
    val expired: String = "",
    val done: String = "",
    val sharing: String = "",
)
