/*
 * Pushes the EnableInviteEmptyViewWhenCgmActive state into the view model's state stream.
 */
package com.ralvivel.consumer.stores.search.old

import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchState

suspend fun OldStoreSearchViewModel.onFinishEnableInviteEmptyView() {
    _state.emit(OldStoreSearchState.EnableInviteEmptyViewWhenCgmActive)
}
