/*
 * Builds a suspend block that animates the pager to index 1, the second page. The block needs a
 * coroutine scope to run.
 */
package com.ralvivel.consumer.payment.charge

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal fun scrollToSecondPage(pagerState: PagerState): suspend CoroutineScope.() -> Unit = {
    pagerState.animateScrollToPage(1)
}
