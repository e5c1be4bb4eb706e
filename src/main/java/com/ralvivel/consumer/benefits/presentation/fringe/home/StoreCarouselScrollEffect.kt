/*
 * Feeds every change of the carousel's scroll-in-progress flag to a collector bound to this
 * activity and store type, and suspends until its coroutine is cancelled.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

suspend fun collectStoreCarouselScroll(
    carouselState: LazyListState,
    activity: FringeHomeActivity,
    type: StoreTypeUi
) {
    snapshotFlow { carouselState.isScrollInProgress }.collect(
        StoreCarouselScrolledCollector(activity, type)
    )
}
