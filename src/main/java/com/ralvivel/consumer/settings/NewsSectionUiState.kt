/*
 * News section state wrapping a content card state, hidden and without the new badge by default.
 */
package com.ralvivel.consumer.settings

import com.ralvivel.consumer.contentcard.models.ContentCardUiState

data class NewsSectionUiState(
    val showNewsSection: Boolean = false,
    val contentCardUiState: ContentCardUiState = ContentCardUiState(),
    val showNewBadgeOnContentCard: Boolean = false
)
