/*
 * Lists the events the BnplDetail screen can emit: two carry a PaymentInfo or a downloaded
 * Receipt, the rest are bare navigation or dialog signals.
 */
package com.ralvivel.consumer.bnpl.presentation.detail.models

import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.Receipt

/**
 * Because it is sealed, an exhaustive when over these events stops compiling until any newly added
 * case gets a branch.
 */
sealed interface BnplDetailEvent {
    data class NavigateToInstantTopUp(val paymentInfo: PaymentInfo) : BnplDetailEvent
    data object ShowDialog : BnplDetailEvent
    data object HideDialog : BnplDetailEvent
    data class DownloadReceiptComplete(val receipt: Receipt) : BnplDetailEvent
    data object NavigateBack : BnplDetailEvent
    data object NavigateToChangeIban : BnplDetailEvent
    data object NavigateToContactUs : BnplDetailEvent
    data object NavigateToLearnMore : BnplDetailEvent
    data object NavigateToAddIban : BnplDetailEvent
    data object NavigateToIncreaseBudget : BnplDetailEvent
}
