/*
 * Wraps the activity's HomeFringeContent as a lazy list item and passes the current uiState
 * straight through.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.FringeHomeContentItem(
    activity: FringeHomeActivity,
    uiState: FringeHomeUiState,
) {
    activity.HomeFringeContent(uiState)
}
