/*
 * Animates a lazy list back to its first item from a coroutine.
 */
package com.ralvivel.consumer.stores.home

import androidx.compose.foundation.lazy.LazyListState

private class ScrollListToTop(
    private val listState: LazyListState,
) {
    suspend fun scrollToTop() {
        listState.animateScrollToItem(0)
    }
}
