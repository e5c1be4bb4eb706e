/*
 * Groups the ordered "how it works" entries into one non-null list.
 */
package com.ralvivel.consumer.models.loyalty

data class LoyaltyHowItWorksSection(
    val items: List<LoyaltyHowItWorksItem>
)
