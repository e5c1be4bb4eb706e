/*
 * Callbacks for a payment request list item: taps on its image or body, and retrying the request.
 */
package com.ralvivel.customer.appbase

import android.view.View
import com.ralvivel.consumer.models.RequestPaymentItem

interface ItemRequestTransactionHandler {
    fun clickImage(request: RequestPaymentItem)
    fun click(request: RequestPaymentItem)
    fun retryRequest(request: RequestPaymentItem)
    /**
     * Returns false by default, so a long press is left unhandled unless an implementer overrides
     * this.
     */
    fun longClick(view: View, request: RequestPaymentItem): Boolean {
        return false
    }
}
