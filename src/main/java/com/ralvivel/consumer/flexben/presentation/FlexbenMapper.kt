/*
 * Converts a FlexbenTransaction into the TransactionInfo row model, using the given context to
 * resolve status texts. The status drives the status text and icon, and the direction drives the
 * sign of the operation.
 */
package com.ralvivel.consumer.flexben.presentation

import android.content.Context
import com.ralvivel.consumer.composables.transactions.OperationType
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.ui.extensions.formattedDateTime

/**
 * Only REIMBURSEMENT transactions keep their description; every other type gets an empty string.
 * Grouping is always off and the placeholder image is fixed.
 */
fun FlexbenTransaction.toTransactionInfo(appContext: Context) = TransactionInfo(
    id = id,
    title = label,
    description = if (type == FlexbenTransaction.ProductType.REIMBURSEMENT) description else "",
    transactionPaymentId = transactionPaymentId,
    amountUnit = amountUnit,
    currency = currency,
    imageUrl = imageUrl,
    placeHolderResId = R.drawable.ic_placeholder_fork_knife_meal_vouchers,
    showGroupedTransaction = false,
    operationStatus = when (status) {
        // For statuses other than PENDING and REJECTED the formatted date is shown, and the !!
        // below throws if that value is null.
        FlexbenTransaction.Status.PENDING -> appContext.getString(R.string.generic_scheduled)
        FlexbenTransaction.Status.REJECTED -> appContext.getString(R.string.generic_rejected)
        else -> this.formattedDateTime
    }!!,
    operationStatusIcon = when (status) {
        // APPROVED and any status not listed here share the double-check icon.
        FlexbenTransaction.Status.PENDING -> R.drawable.ic_lock_closed_16
        FlexbenTransaction.Status.REJECTED -> R.drawable.ic_alert_circle
        FlexbenTransaction.Status.APPROVED -> R.drawable.ic_double_check_16
        FlexbenTransaction.Status.CANCELED -> R.drawable.ic_x_close_16
        else -> R.drawable.ic_double_check_16
    },
    operationType = when (direction) {
        // A direction that is neither IN nor OUT leaves operationType null.
        FlexbenTransaction.Direction.IN -> OperationType.INCREMENT
        FlexbenTransaction.Direction.OUT -> OperationType.DECREMENT
        else -> null
    },
)
