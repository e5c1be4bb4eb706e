/*
 * Suspends while animating the given pager to index 1, its second page.
 */
package com.ralvivel.consumer.stores.presentation.payment

import androidx.compose.foundation.pager.PagerState

suspend fun scrollBnplPagerToSecondPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(1)
}
