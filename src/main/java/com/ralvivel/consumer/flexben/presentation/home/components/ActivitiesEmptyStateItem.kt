/*
 * Wraps EmptyStateActivities as a lazy list item, so it can be called only inside a LazyItemScope.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.ActivitiesEmptyStateItem() {
    EmptyStateActivities()
}
