/*
 * Runs onLoadMore once each time shouldLoadMore switches to true, suspending until the calling
 * coroutine is cancelled.
 */
package com.ralvivel.consumer.fundraising.detail

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun observeShouldLoadMore(shouldLoadMore: State<Boolean>, onLoadMore: () -> Unit) {
    snapshotFlow { shouldLoadMore.value }
        .distinctUntilChanged()
        .collect { if(it) onLoadMore() }
}
