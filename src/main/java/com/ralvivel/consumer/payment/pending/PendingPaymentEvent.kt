/*
 * Events for the pending payment screen, here one that delivers a Store.
 */
package com.ralvivel.consumer.payment.pending

import com.ralvivel.consumer.models.stores.Store

sealed class PendingPaymentEvent {
    data class PendingPaymentStoreGet(
        val store: Store
    ) : PendingPaymentEvent()

}
