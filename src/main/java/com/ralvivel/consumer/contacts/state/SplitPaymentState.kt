/*
 * Sealed set of split-payment states that a `when` can match exhaustively; object cases carry no
 * data, while the others carry a flag, an amount or user details.
 */
package com.ralvivel.consumer.contacts.state

import com.ralvivel.consumer.models.contacts.Contact

sealed class SplitPaymentState {
    object RequestPaymentError: SplitPaymentState()
    data class SetRequestEnabled(val enabled: Boolean) : SplitPaymentState()
    data class SetCalculatorVisibility(val visible: Boolean) : SplitPaymentState()
    data class NotifyPayment(val amount: Int) : SplitPaymentState()
    object UserRemoved : SplitPaymentState()
    object Loading : SplitPaymentState()
    /**
     * Bundles the contact, request text, comment and amount into one state.
     */
    data class SetUserData(
        val contact: Contact,
        val requestFrom: String,
        val comment: String,
        val amount: Long
    ) : SplitPaymentState()
}
