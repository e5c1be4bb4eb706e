/*
 * The closed set of inputs a BNPL transaction bottom sheet accepts; because it is sealed, a when
 * over it can cover every case without an else branch.
 */
package com.ralvivel.consumer.transactions.presentation.detail.bnpl.model

import com.ralvivel.consumer.models.payment.Transaction

sealed interface BnplTransactionBottomSheetAction {
    data class InitTransaction(val transaction: Transaction) : BnplTransactionBottomSheetAction
    data class DownloadStore(val storeId: String) : BnplTransactionBottomSheetAction
    data object ShareButtonPressed : BnplTransactionBottomSheetAction
    data object ShowReceiptPressed : BnplTransactionBottomSheetAction
    /**
     * Carries no amount, unlike the SplitPayment event, which holds a Long.
     */
    data object SplitPayment : BnplTransactionBottomSheetAction
    data object CancelTransaction : BnplTransactionBottomSheetAction
}
