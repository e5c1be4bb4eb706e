/*
 * Sealed set of split-payment events: setters for amount, comment and UI flags, edits to the
 * request list, and the final send.
 */
package com.ralvivel.consumer.contacts.action

import com.ralvivel.consumer.contacts.split.SplitPaymentItem

sealed class SplitPaymentAction {
    data class SetAmount(val amount: Long) : SplitPaymentAction()
    data class SetComment(val comment: String) : SplitPaymentAction()
    data class SetCalculatorVisibility(val visible: Boolean) : SplitPaymentAction()
    data class SetRequestEnabled(val enabled: Boolean) : SplitPaymentAction()
    data class UpdateSplitPaymentRequests(val requests: List<SplitPaymentItem>) : SplitPaymentAction()
    data class RemovePaymentRequest(val item: SplitPaymentItem) : SplitPaymentAction()
    object AskForUpdate : SplitPaymentAction()
    /**
     * As a data class holding a lambda, two MakeRequest values are equal only when they share the
     * same callback instance.
     */
    data class MakeRequest(
            val requestList: List<SplitPaymentItem>,
            val comment: String,
            val requestsSent: () -> Unit) : SplitPaymentAction()
    object SplitPaymentDescriptionClicked : SplitPaymentAction()
}
