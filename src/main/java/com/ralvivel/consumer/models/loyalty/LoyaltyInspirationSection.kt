/*
 * Groups inspiration items into one non-null list, each item having two faces.
 */
package com.ralvivel.consumer.models.loyalty

data class LoyaltyInspirationSection(
    val items: List<LoyaltyInspirationSectionItem>
)
