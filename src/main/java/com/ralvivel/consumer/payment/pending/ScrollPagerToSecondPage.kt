/*
 * Animates the given pager to its second page, index 1, suspending until the scroll ends.
 */
package com.ralvivel.consumer.payment.pending

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollPagerToSecondPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(page = 1)
}
