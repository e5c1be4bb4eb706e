/*
 * Wraps the empty-reimbursements message as a lazy-list item, so it can be placed inside a
 * LazyColumn.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.EmptyStateReimbursementsItem() {
    EmptyStateReimbursements()
}
