package com.ralvivel.consumer.pdfreader.model

/**
 * Actions for the reader, each carrying the gift card transaction id.
 */
sealed interface PdfReaderAction {
    data class PdfActivated(val giftCardTransactionId: String): PdfReaderAction
    data class PdfLoaded(val giftCardTransactionId: String): PdfReaderAction
}
