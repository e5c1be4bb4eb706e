/*
 * Fetches one page of stores, counts it and records whether more exist. It then either chains the
 * next fetch or hides loaders, and stamps, saves and handles the page.
 */
package com.ralvivel.consumer.stores.search.old

import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchState

internal suspend fun OldStoreSearchViewModel.fetchRemoteStores(startingAfter: String?) {
    pageCurrent += 1
    val result = repository.getStores(locationSelected, locationSelected, startingAfter)
    hasMore = result.hasMore
    if (hasMore && result.data != null) {
        // The page's last id becomes the cursor for the next fetch.
        lastId = result.data?.last()?.id
        if (manualLocation || sessionVariables.isCashbackEnabled) {
            // load the next page once the current stores job completes
            storesJob.invokeOnCompletion {
                getRemoteStores(lastId)
            }
        } else {
            _state.emit(OldStoreSearchState.HideLoader)
        }
    } else {
        // With no further page, both loaders are hidden.
        _state.emit(OldStoreSearchState.HideLoader)
        _state.emit(OldStoreSearchState.HideBirdLoader)
    }

    // Each store is stamped before being saved and handled.
    result.data?.forEach { it.updated = System.currentTimeMillis() }
    result.data?.let {
        storesDao.insert(it)
        handleStores(it)
    }
}
