/*
 * Returns a paged savings list to its top, then reloads its pages.
 */
package com.ralvivel.consumer.savings.presentation.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems

import com.ralvivel.consumer.savings.presentation.home.model.UiSaving

suspend fun scrollToTopAndRefresh(
    listState: LazyListState,
    savings: LazyPagingItems<UiSaving>,
) {
    // scrollToItem suspends until the jump completes, so refresh runs only afterwards.
    listState.scrollToItem(index = 0, scrollOffset = 0)
    savings.refresh()
}
