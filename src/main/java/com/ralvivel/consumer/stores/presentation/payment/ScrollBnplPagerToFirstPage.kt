/*
 * Suspends while animating the given pager to its first page, index 0.
 */
package com.ralvivel.consumer.stores.presentation.payment

import androidx.compose.foundation.pager.PagerState

suspend fun scrollBnplPagerToFirstPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(0)
}
