/*
 * Renders NoResultsWithSuggestionsState for the query "Amazon" with no suggestions, loading off
 * and an email-request callback that does nothing.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.runtime.Composable

val NoResultsWithSuggestionsPreview: @Composable () -> Unit = {
    NoResultsWithSuggestionsState(
        query = "Amazon",
        onEmailRequestedClick = {},
        suggestions = emptyList(),
        isLoading = false,
    )
}
