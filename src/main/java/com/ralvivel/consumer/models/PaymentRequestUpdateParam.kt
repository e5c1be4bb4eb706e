/*
 * Holds a partial update to a payment request; both fields default to null.
 */
package com.ralvivel.consumer.models

data class PaymentRequestUpdateParam(
    val status: String? = null,
    val comment: String? = null
) {
    /**
     * Values meant for the update's status field.
     */
    companion object {
        const val REQUEST_ACCEPT = "ACCEPT"
        const val REQUEST_REMIND = "REMIND"
    }
}
