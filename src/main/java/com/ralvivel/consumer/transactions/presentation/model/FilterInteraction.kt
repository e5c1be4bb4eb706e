/*
 * Two data-free filter events: clearing all filters and asking for export navigation.
 */
package com.ralvivel.consumer.transactions.presentation.model

sealed interface FilterInteraction {
    data object ClearAllClicked : FilterInteraction

    data object ExportNavigationRequested : FilterInteraction
}
