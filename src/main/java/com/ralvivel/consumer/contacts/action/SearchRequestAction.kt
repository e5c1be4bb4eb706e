/*
 * Sealed actions for loading, refreshing and acting on payment requests; several target one
 * request by transaction id. A when expression over this type must cover every subclass to be
 * exhaustive.
 */
package com.ralvivel.consumer.contacts.action

import com.ralvivel.consumer.models.RequestPaymentItem

sealed class SearchRequestAction {
    data class GetRequestsPayments(val currentTab: Int, val getMoreContent: Boolean) : SearchRequestAction()

    /**
     * Plain object with no payload, so it carries no tab or paging flag.
     */
    object ForceRefreshRequests : SearchRequestAction()

    data class DeleteRequest(val transactionId: String) : SearchRequestAction()

    data class SendReminder(val transactionId: String) : SearchRequestAction()

    data class PostComment(val comment: String, val transactionId: String) : SearchRequestAction()

    data class SetPending(val isPending: Boolean) : SearchRequestAction()

    data class RetryRequestPayment(val request: RequestPaymentItem) : SearchRequestAction()
}
