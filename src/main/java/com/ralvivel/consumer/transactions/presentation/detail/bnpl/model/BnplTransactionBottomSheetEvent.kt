/*
 * The closed set of one-off results a BNPL transaction bottom sheet can emit, each holding only
 * the data needed to react to it.
 */
package com.ralvivel.consumer.transactions.presentation.detail.bnpl.model

import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.models.payment.Transaction

import java.io.File

sealed interface BnplTransactionBottomSheetEvent {
    /**
     * Keeping fileName apart from file lets the name used differ from the file's own name.
     */
    data class ReceiptDownloaded(val file: File, val fileName: String) : BnplTransactionBottomSheetEvent
    data class StoreDownloaded(val paymentInfo: PaymentInfo) : BnplTransactionBottomSheetEvent
    data class ShowReceipt(val receipt: Receipt) : BnplTransactionBottomSheetEvent
    data class TransactionCanceled(val transaction: Transaction) : BnplTransactionBottomSheetEvent
    data class SplitPayment(val amount: Long) : BnplTransactionBottomSheetEvent
}
