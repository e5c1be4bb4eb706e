/*
 * Adds the pager's current page to a set of visited page indices. It assigns a new set so that
 * observers see the change, and revisiting a page leaves the set as it was.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal fun recordCurrentPage(visitedPages: MutableState<Set<Int>>, pagerState: PagerState) {
    visitedPages.value = visitedPages.value + pagerState.currentPage
}
