/*
 * Sealed set of values for request outcomes, loader toggling and list updates, so a when over it
 * can be exhaustive without an else branch.
 */
package com.ralvivel.consumer.contacts.state

import com.ralvivel.consumer.models.PaymentRequestResponse
import com.ralvivel.consumer.models.RequestPaymentItem

sealed class SearchRequestState {
    object Empty : SearchRequestState()
    data class ToggleLoader(val enabled: Boolean) : SearchRequestState()

    /**
     * Each action result pairs a success flag with an optional exception, which defaults to null
     * when none is given.
     */
    data class ReminderSent(val result: Boolean, val exception: Exception? = null) : SearchRequestState()
    data class DeletedRequest(val result: Boolean, val exception: Exception? = null) : SearchRequestState()
    data class CommentAdded(val result: Boolean, val exception: Exception? = null) : SearchRequestState()
    data class SuccessfulRetryRequest(val response: PaymentRequestResponse) : SearchRequestState()
    /**
     * Unlike the success case, a failed retry carries no data, so one shared instance serves every
     * failure.
     */
    object FailedRetryRequest : SearchRequestState()

    data class NotifyListOfRequests(val listOfPayments: List<RequestPaymentItem>) : SearchRequestState()
    data class NotifyPending(val isPending: Boolean) : SearchRequestState()
}
