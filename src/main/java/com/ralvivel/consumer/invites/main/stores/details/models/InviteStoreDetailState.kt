/*
 * Screen state is one of three cases: loading, failed, or loaded.
 */
package com.ralvivel.consumer.invites.main.stores.details.models

import com.ralvivel.consumer.models.stores.MatchingStore

sealed interface InviteStoreDetailState {
    data object Loading : InviteStoreDetailState
    data object Error : InviteStoreDetailState
    /**
     * Only this case holds data, a MatchingStore.
     */
    data class Success(val data: MatchingStore) : InviteStoreDetailState
}
