/*
 * A sealed set of events: stateless data objects for simple signals, and data classes carrying
 * payment amount, currency and optional type, a nullable message, or an operation; being sealed, a
 * `when` over it can cover every case without an else branch.
 */
package com.ralvivel.consumer.budget.presentation.add_money.models

import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.model.PaymentAction

sealed interface AddMoneyEvent {
    data object FinishActivity : AddMoneyEvent
    data object ShowIbanBottomSheet : AddMoneyEvent
    data object CloseIbanBottomSheet : AddMoneyEvent
    data object NavigateToAddIban : AddMoneyEvent
    data class NavigateToManualBankTransfer(val isPersonalIbanAlreadyActive: Boolean) : AddMoneyEvent
    /**
     * `amount` is a Long and `type` may be null.
     */
    data class PaymentPending(val amount: Long, val currency: String, val type: PaymentType?) : AddMoneyEvent
    data class PaymentSuccess(val amount: Long, val currency: String, val type: PaymentType?) : AddMoneyEvent
    data class PaymentError(val message: String?) : AddMoneyEvent
    data object VibrateForError : AddMoneyEvent

    /**
     * Holds the PaymentAction the PIN check is tied to.
     */
    data class RequiredPinCheck(val operation: PaymentAction) : AddMoneyEvent
    data class PaymentCanceled(val message: String?) : AddMoneyEvent
}
