/*
 * Callbacks a host activity implements to handle the postal slip retry dialog's choices.
 */
package com.ralvivel.customer.appbase

interface RetryPostalSlipPayment {
    fun retryPayment()

    fun onErrorDialogDismissed()
}
