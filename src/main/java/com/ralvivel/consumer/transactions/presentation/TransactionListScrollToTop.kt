/*
 * Suspends while animating the list back to its first item.
 */
package com.ralvivel.consumer.transactions.presentation

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(lazyListState: LazyListState) {
    lazyListState.animateScrollToItem(index = 0)
}
