/*
 * Fetches a receipt PDF for a transaction and saves it to app-private storage. It then emits a
 * DownloadReceiptSuccess state whose Receipt holds the file URI and title. The steps run in order:
 * get the URL from the repository, download the bytes, build the title, write the file, emit.
 */
package com.ralvivel.customer.receipts

import android.net.Uri

import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.customer.utils.format

import de.greenrobot.common.io.FileUtils

import java.io.File

/**
 * Example: an actorName of "Jo Ann-B" first becomes "Jo_Ann_B". A null actorName becomes an empty
 * string.
 */
internal suspend fun ReceiptViewModel.downloadReceipt(transaction: Transaction) {
    // Only ASCII letters and digits are kept, so the name can be used in a file name
    val sanitizedUserFullName =
        transaction.actorName?.replace(" ", "_").orEmpty().replace("[^A-Za-z\\d]".toRegex(), "_")

    // The `!!` throws before any network call if the transaction has no id.
    val idTransaction = transaction.id!!

    // The URL comes from the repository, and the PDF bytes come from a separate fetch on that URL.
    val paymentReceiptUrlResponse = activeRepository.getPaymentReceiptUrl(idTransaction)
    val response =
        RalvivelBucket.getReceiptPdfFileCoroutine(paymentReceiptUrlResponse.url)

    val title = applicationComponent.applicationContext().getString(
        R.string.transaction_receipt_file_title,
        sanitizedUserFullName,
        transaction.transactionDate?.format("dd_MM_yyyy_HH_mm")
    )

    // Two receipts with the same name and minute-level date resolve to the same file path.
    val file = File(applicationComponent.applicationContext().filesDir, "$title.pdf")
    FileUtils.writeBytes(file, response.body()?.bytes())

    val fileUri = Uri.fromFile(file).toString()

    val receipt = Receipt(fileUri, title)
    _state.emit(ReceiptState.DownloadReceiptSuccess(receipt))
}
