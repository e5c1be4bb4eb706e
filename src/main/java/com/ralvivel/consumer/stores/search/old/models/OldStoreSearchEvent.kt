/*
 * Lists the outcomes the store search screen is asked to carry out: opening a map, showing store
 * detail, paying in store, or finishing with a result.
 */
package com.ralvivel.consumer.stores.search.old.models

import android.view.View

import androidx.core.util.Pair

import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity

sealed interface OldStoreSearchEvent {
    data object OpenMapScreen : OldStoreSearchEvent
    data class GoToStoreDetail(val store: StoreEntity) : OldStoreSearchEvent
    /**
     * This is not a data class, so equality is by identity.
     */
    class GotoPayInStore(
        val storeItem: Store,
        val paymentInfo: PaymentInfo,
        val transitionViewPairs: List<Pair<View, String>>?,
    ) : OldStoreSearchEvent

    data class FinishWithResult(val result: Int, val storeItem: Store) : OldStoreSearchEvent
}
