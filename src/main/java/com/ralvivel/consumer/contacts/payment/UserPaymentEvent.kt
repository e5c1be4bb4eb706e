/*
 * Defines a closed set of payment UI events: data objects are bare signals, data classes carry the
 * values the receiver needs, and because the interface is sealed, a when over it can be
 * exhaustive.
 */
package com.ralvivel.consumer.contacts.payment

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.PaymentRequestResponse
import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel

sealed interface UserPaymentEvent {
    data object NavigateBack : UserPaymentEvent

    data object ShowContactBottomSheet : UserPaymentEvent

    /**
     * Both fields are nullable, so the sheet can open before any comment or media is chosen.
     */
    data class ShowDescriptionBottomSheet(
        val currentComment: String?,
        val currentMediaId: String?,
    ) : UserPaymentEvent

    data class ShowFrequencyBottomSheet(
        val moneyAmount: Money?,
        val frequency: RecurringPaymentFrequency?,
    ) : UserPaymentEvent

    /**
     * The amount is a required raw Long here, unlike the nullable Money passed for the frequency
     * sheet.
     */
    data class ShowGiftChooser(
        val amount: Long,
        val comment: String?,
        val mediaId: String?,
    ) : UserPaymentEvent

    data class ShowRecurringSuccessToast(
        val isForUnderage: Boolean,
        val underageId: String?,
        val underageCount: Int,
    ) : UserPaymentEvent

    /**
     * isForUnderage defaults to false, so callers that omit it produce the plain success case.
     */
    data class PaymentSuccess(val transactionId: String?, val isForUnderage: Boolean = false) : UserPaymentEvent

    data object PaymentBlocked : UserPaymentEvent

    data class ShowRecurringOptions(val frequencyString: String) : UserPaymentEvent

    /**
     * These four outcome events carry the same payload type, so a receiver tells the statuses
     * apart only by their class.
     */
    data class PaymentDone(val payment: PaymentResponseUiModel) : UserPaymentEvent

    data class PaymentError(val payment: PaymentResponseUiModel) : UserPaymentEvent

    data class PaymentPending(val payment: PaymentResponseUiModel) : UserPaymentEvent

    data class PaymentCanceled(val payment: PaymentResponseUiModel) : UserPaymentEvent

    data class RequestPerformed(val response: PaymentRequestResponse) : UserPaymentEvent

    data object ShowSatistagRequestUnavailable : UserPaymentEvent
}
