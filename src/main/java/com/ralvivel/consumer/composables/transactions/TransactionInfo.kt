/*
 * Holds the display data for one transaction row: title and description, an amount as a Long with
 * its currency, an optional image with a placeholder drawable, status text and icon, and display
 * flags.
 */
package com.ralvivel.consumer.composables.transactions

import androidx.annotation.DrawableRes
import java.time.LocalDateTime

/**
 * Only insertDate, imageUrl and operationType may be null, and operationType has no default, so
 * every caller must pass it.
 */
data class TransactionInfo(
    val id: String,
    val title: String,
    val description: String = "",
    val transactionPaymentId: String = "",
    val insertDate: LocalDateTime? = null,
    val amountUnit: Long,
    val currency: String,
    val imageUrl: String? = null,
    @DrawableRes val placeHolderResId: Int,
    val showGroupedTransaction: Boolean = false,
    val showOperationIcon: Boolean = true,
    val isFailedStatus: Boolean = false,
    val operationStatus: String,
    @DrawableRes val operationStatusIcon: Int,
    val operationType: OperationType?
)
