/*
 * Extension functions that turn a raw payment Transaction into an InvestTransaction, and that into
 * either a detail model or a list-row TransactionInfo. Data moves one way: toSavingTransaction
 * normalises the backend's type and state strings, and the other two functions read only the
 * normalised fields. No state is kept, and toTransactionInfo needs a Context only to resolve
 * string resources. The first two functions convert grouped transactions recursively, while
 * toTransactionInfo only counts them.
 */
package com.ralvivel.consumer.invest.presentation

import android.content.Context
import com.ralvivel.consumer.composables.transactions.OperationType
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.invest.ui.extensions.formattedDateTime
import com.ralvivel.shared.invest.ui.extensions.formattedTime

/**
 * Unknown type or state strings become null rather than failing. PENDING is folded into SCHEDULED
 * and CANCELED into FAILED, so callers see only three statuses. A null id becomes an empty string
 * and a null currency defaults to EUR.
 */
fun Transaction.toSavingTransaction(): InvestTransaction {
    // isCapitalGainTax is read from the raw type, so a capital-gain-tax transaction gets a null
    // Type but a true flag. A receipt counts only when state is APPROVED and the flag is exactly
    // true, so a null flag means no receipt. Grouped transactions missing at any level yield an
    // empty list.
    return InvestTransaction(
        id = id ?: "",
        type = when (type) {
            "INVESTMENT_DEPOSIT" -> InvestTransaction.Type.DEPOSIT
            "INVESTMENT_WITHDRAW" -> InvestTransaction.Type.WITHDRAW
            else -> null
        },
        status = when (state) {
            "SCHEDULED" -> InvestTransaction.Status.SCHEDULED
            "PENDING" -> InvestTransaction.Status.SCHEDULED
            "CANCELED" -> InvestTransaction.Status.FAILED
            "APPROVED" -> InvestTransaction.Status.COMPLETED
            "FAILED" -> InvestTransaction.Status.FAILED
            else -> null
        },
        amountUnit = amountUnit,
        currency = currency ?: "EUR",
        isCapitalGainTax = type == "INVESTED_CAPITAL_GAIN_TAX",
        insertDate = transactionDate?.toLocalDateTime(),
        isReceiptAvailable = state == "APPROVED" && isReceiptAvailable == true,
        groupedTransactions = groupedTransactions?.transactions?.data?.map { it.toSavingTransaction() }.orEmpty(),
    )
}

/**
 * Copies fields one to one except isReceiptAvailable, which is recomputed rather than reused: a
 * COMPLETED transaction with an empty transactionPaymentId gets no receipt.
 */
fun InvestTransaction.toTransactionDetail(): InvestTransactionDetail {
    return InvestTransactionDetail(
        id = id,
        type = type,
        status = status,
        insertDate = insertDate,
        transactionPaymentId = transactionPaymentId,
        amountUnit = amountUnit,
        currency = currency,
        sourceType = sourceType,
        sourceDetail = sourceDetail,
        isCapitalGainTax = isCapitalGainTax,
        isReceiptAvailable = status == InvestTransaction.Status.COMPLETED && transactionPaymentId.isNotEmpty(),
        isExternal = isExternal,
        externalName = externalName,
        isGroupedTransaction = isGroupedTransaction,
        groupedTransactions = groupedTransactions.map { it.toTransactionDetail() },
        direction = if (type == InvestTransaction.Type.DEPOSIT) {
            // Only DEPOSIT counts as incoming; WITHDRAW and a null type both fall to OUT.
            InvestTransactionDetail.Direction.IN
        } else {
            InvestTransactionDetail.Direction.OUT
        },
    )
}

/**
 * showOnlyTime chooses between formattedTime and formattedDateTime for non-scheduled rows;
 * showOperationIcon is passed through unchanged.
 */
fun InvestTransaction.toTransactionInfo(
    appContext: Context,
    showOnlyTime: Boolean,
    showOperationIcon: Boolean = true,
): TransactionInfo {
    // Null for any type other than DEPOSIT or WITHDRAW, which leaves the row title empty.
    val operationType = when (type) {
        InvestTransaction.Type.DEPOSIT -> appContext.getString(R.string.saving_transaction_operation_deposit)
        InvestTransaction.Type.WITHDRAW -> appContext.getString(R.string.saving_transaction_operation_withdrawal)
        else -> null
    }
    // Branches are checked in order. An external transaction always uses the deposit-in format
    // with its operation label and external name, or the unknown-number label when the name is
    // empty. Otherwise a non-null sourceDetail decides, and only then sourceType. Example: a
    // non-external row with sourceDetail CASHBACK and sourceType MANUAL shows the cashback label.
    val description = when {
        isExternal -> appContext.getString(
            R.string.saving_transaction_deposit_in_description_format,
            operationType,
            externalName.ifEmpty { appContext.getString(R.string.generic_unknown_number) }
        )
        // A sourceDetail outside the four listed values yields an empty description and does not
        // fall back to sourceType.
        sourceDetail != null -> {
            when (sourceDetail) {
                InvestTransaction.SourceDetail.CASHBACK -> appContext.getString(R.string.generic_cashback)
                InvestTransaction.SourceDetail.SPARE_CHANGE -> appContext.getString(R.string.investment_details_savings_spare_change)
                InvestTransaction.SourceDetail.RECURRING_DEPOSIT -> appContext.getString(R.string.saving_scheduled_plan_name)
                InvestTransaction.SourceDetail.STOCKS_IN_KIND -> appContext.getString(R.string.investment_details_stocks)
                else -> ""
            }
        }
        else -> {
            when (sourceType) {
                InvestTransaction.SourceType.MANUAL -> appContext.getString(R.string.invest_type_manual_source)
                InvestTransaction.SourceType.CONFIGURATION -> appContext.getString(R.string.invest_type_configuration_source)
                // PROMO reuses the same stocks label as STOCKS_IN_KIND.
                InvestTransaction.SourceType.PROMO -> appContext.getString(R.string.investment_details_stocks)
                else -> ""
            }
        }
    }
    // showGroupedTransaction needs at least two grouped transactions. One or none is treated as a
    // single transaction.
    return TransactionInfo(
        id = id,
        title = operationType.orEmpty(),
        description = description,
        insertDate = insertDate,
        amountUnit = amountUnit,
        currency = currency,
        placeHolderResId = if (type == InvestTransaction.Type.DEPOSIT) {
            // Any type other than DEPOSIT, including null, gets the withdrawal placeholder.
            R.drawable.ic_add_plus_tertiary_48
        } else {
            R.drawable.ic_arrow_withdrawal_tertiary_48
        },
        showGroupedTransaction = groupedTransactions.size > 1,
        showOperationIcon = showOperationIcon,
        isFailedStatus = status == InvestTransaction.Status.FAILED,
        operationStatus = when {
            // Scheduled rows show a fixed label instead of a date or time, whatever showOnlyTime
            // is.
            status == InvestTransaction.Status.SCHEDULED -> appContext.getString(R.string.generic_scheduled)
            showOnlyTime -> formattedTime
            else -> formattedDateTime
        },
        operationStatusIcon = when (status) {
            // FAILED and null statuses both get the close icon.
            InvestTransaction.Status.SCHEDULED -> R.drawable.ic_lock_closed_16
            InvestTransaction.Status.COMPLETED -> R.drawable.ic_double_check_16
            else -> R.drawable.ic_x_close_16
        },
        operationType = when(type) {
        	// A null type leaves operationType null, whereas placeHolderResId falls back to the
        	// withdrawal icon.
        	InvestTransaction.Type.DEPOSIT -> OperationType.INCREMENT
        	InvestTransaction.Type.WITHDRAW -> OperationType.DECREMENT
        	else -> null
        },
    )
}
