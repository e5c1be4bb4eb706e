/*
 * Actions for the pending payment screen, here a request for a store by its id.
 */
package com.ralvivel.consumer.payment.pending

sealed class PendingPaymentAction {
    data class GetStoreById(
        val storeId: String,
    ) : PendingPaymentAction()
}
