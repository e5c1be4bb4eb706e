/*
 * Groups the content lists for the how-it-works and inspiration sections with a suggestion flag;
 * each default is empty or false.
 */
package com.ralvivel.shared.loyalty.ui.models

import com.ralvivel.consumer.models.loyalty.LoyaltyHowItWorksItem
import com.ralvivel.consumer.models.loyalty.LoyaltyInspirationSectionItem

data class ContentSectionsState(
    val howItWorksItems: List<LoyaltyHowItWorksItem> = emptyList(),
    val inspirationsItems: List<LoyaltyInspirationSectionItem> = emptyList(),
    val isSuggestionForUserEnabled: Boolean = false
)
