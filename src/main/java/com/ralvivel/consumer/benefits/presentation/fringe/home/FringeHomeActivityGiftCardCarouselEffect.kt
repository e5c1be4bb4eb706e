/*
 * Watches whether the gift card carousel is scrolling and sends each change to the carousel
 * collector.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

internal suspend inline fun observeCarouselScrolling(carouselState: LazyListState, activity: FringeHomeActivity) {
    // snapshotFlow emits only when the value changes, so each scroll start yields a single true.
    // collect suspends until the calling coroutine is cancelled.
    snapshotFlow { carouselState.isScrollInProgress }
        .collect(FringeHomeActivityGiftCardCarouselCollector(activity))
}
