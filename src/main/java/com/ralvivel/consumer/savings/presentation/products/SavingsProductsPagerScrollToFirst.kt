package com.ralvivel.consumer.savings.presentation.products

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

private class SavingsProductsPagerScrollToFirst(
  val pagerState: PagerState,
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Suspends until the pager has animated back to page 0.
    pagerState.animateScrollToPage(0)
  }
}
