/*
 * Builds a suspend block that animates the given pager to page index 0. The block must run inside
 * a coroutine scope.
 */
package com.ralvivel.consumer.payment.charge

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal fun scrollToFirstPage(pagerState: PagerState): suspend CoroutineScope.() -> Unit = {
    pagerState.animateScrollToPage(0)
}
