/*
 * Sealed UI state for the list screen, whose single case carries accepted and pending rows as
 * separate lists. It also holds an optional pending payment and redirect URL, and
 * showNotification, which defaults to true.
 */
package com.ralvivel.consumer.automaticpayments.list

import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse
import com.ralvivel.consumer.models.RecyclerViewItem

sealed class PreAuthState {
    class PreAuthPaymentLists(
            val preAuthPaymentAccepted: List<RecyclerViewItem>,
            val preAuthPaymentPending: List<RecyclerViewItem>,
            val paymentInPending: PreAuthorizedPaymentsResponse?,
            val redirectUrl: String?,
            val showNotification: Boolean = true
    ) : PreAuthState()
}
