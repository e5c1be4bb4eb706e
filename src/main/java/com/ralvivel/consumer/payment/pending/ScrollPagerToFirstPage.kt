/*
 * Animates the given pager to its first page, index 0, suspending until the scroll ends.
 */
package com.ralvivel.consumer.payment.pending

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollPagerToFirstPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(page = 0)
}
