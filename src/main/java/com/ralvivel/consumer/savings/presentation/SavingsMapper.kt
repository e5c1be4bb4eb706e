/*
 * Maps an InvestTransaction into two view models: a TransactionInfo for list rows, with labels
 * resolved from Android string resources through the passed Context, and an
 * InvestTransactionDetail for the detail flow. Both are stateless extension functions, so they can
 * be called in any order and on any thread that may read resources.
 */
package com.ralvivel.consumer.savings.presentation

import android.content.Context
import com.ralvivel.consumer.composables.transactions.OperationType
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.shared.invest.ui.extensions.formattedDateTime
import com.ralvivel.shared.invest.ui.extensions.formattedTime

/**
 * showOnlyTime only matters for non-scheduled rows, where it picks formattedTime over
 * formattedDateTime. isRegularPlan only changes the SPARE_CHANGE label.
 */
fun InvestTransaction.toTransactionInfo(
    appContext: Context,
    showOnlyTime: Boolean,
    isRegularPlan: Boolean,
    showOperationIcon: Boolean = true,
): TransactionInfo {
    // Both branches yield the same drawable, so every type gets this placeholder.
    val iconRes = when (this.type) {
        InvestTransaction.Type.DEPOSIT -> R.drawable.ic_add_plus_tertiary_48
        else -> R.drawable.ic_add_plus_tertiary_48
    }

    // Types other than DEPOSIT and WITHDRAW get a null header, which becomes an empty title in the
    // returned TransactionInfo.
    val itemHeaderTitle = when (this.type) {
        InvestTransaction.Type.DEPOSIT -> appContext.getString(R.string.saving_transaction_operation_deposit)
        InvestTransaction.Type.WITHDRAW -> appContext.getString(R.string.saving_transaction_operation_withdrawal)
        else -> null
    }

    // The branch order sets the priority: isExternal wins over sourceDetail, which wins over
    // sourceType. For example, an external transaction whose sourceDetail is CASHBACK still shows
    // the external deposit description.
    val itemTitle = when {
        isExternal -> {
            // ifEmpty replaces only a zero-length name. A name made of spaces is kept as it is.
            val sourceDescription = externalName.ifEmpty {
                appContext.getString(R.string.generic_unknown_number)
            }
            appContext.getString(
                R.string.saving_transaction_deposit_in_description_format,
                itemHeaderTitle,
                sourceDescription,
            )
        }

        sourceDetail != null -> {
            when (sourceDetail) {
                InvestTransaction.SourceDetail.CASHBACK -> appContext.getString(R.string.generic_cashback)
                // Spare change uses the plan name for regular plans and the investment-details
                // wording otherwise.
                InvestTransaction.SourceDetail.SPARE_CHANGE -> if (isRegularPlan) {
                    appContext.getString(R.string.saving_spare_change_plan_name)
                } else {
                    appContext.getString(R.string.investment_details_savings_spare_change)
                }

                InvestTransaction.SourceDetail.RECURRING_DEPOSIT -> appContext.getString(R.string.saving_scheduled_plan_name)
                InvestTransaction.SourceDetail.STOCKS_IN_KIND -> appContext.getString(R.string.investment_details_stocks)
                else -> ""
            }
        }

        else -> {
            when (sourceType) {
                InvestTransaction.SourceType.MANUAL -> appContext.getString(R.string.invest_type_manual_source)
                InvestTransaction.SourceType.CONFIGURATION -> appContext.getString(R.string.invest_type_configuration_source)
                // PROMO reuses the configuration label, so promo and configuration rows read the
                // same.
                InvestTransaction.SourceType.PROMO -> appContext.getString(R.string.invest_type_configuration_source)
                else -> ""
            }
        }
    }

    // Grouped display needs two or more grouped entries, so a single grouped entry shows as a
    // plain row. isFailedStatus is true only for FAILED.
    return TransactionInfo(
        id = id,
        title = itemHeaderTitle ?: "",
        description = itemTitle,
        placeHolderResId = iconRes,
        insertDate = insertDate,
        amountUnit = amountUnit,
        currency = currency,
        operationType = when (type) {
            InvestTransaction.Type.DEPOSIT -> OperationType.INCREMENT
            InvestTransaction.Type.WITHDRAW -> OperationType.DECREMENT
            else -> null
        },
        showGroupedTransaction = groupedTransactions.count() > 1,
        showOperationIcon = showOperationIcon,
        isFailedStatus = status == InvestTransaction.Status.FAILED,
        operationStatus = when (status) {
            // A scheduled transaction shows the scheduled label in place of a time. Every other
            // status shows the formatted timestamp.
            InvestTransaction.Status.SCHEDULED -> appContext.getString(R.string.generic_scheduled)
            else ->
                if (showOnlyTime) {
                    formattedTime
                } else {
                    formattedDateTime
                }
        },
        operationStatusIcon = when (status) {
            // SCHEDULED gets the lock icon and COMPLETED the double check. Any other status,
            // FAILED included, falls through to the close icon.
            InvestTransaction.Status.SCHEDULED -> R.drawable.ic_lock_closed_16
            InvestTransaction.Status.COMPLETED -> R.drawable.ic_double_check_16
            else -> R.drawable.ic_x_close_16
        },
    )
}

/**
 * Nested grouped transactions are mapped recursively. isReceiptAvailable needs both a COMPLETED
 * status and a non-empty transactionPaymentId, so a completed transaction without a payment id
 * has no receipt.
 */
fun InvestTransaction.toTransactionDetail(): InvestTransactionDetail = InvestTransactionDetail(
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
    direction = when (type) {
        // Only DEPOSIT maps to IN. WITHDRAW and any other type map to OUT.
        InvestTransaction.Type.DEPOSIT -> InvestTransactionDetail.Direction.IN
        InvestTransaction.Type.WITHDRAW -> InvestTransactionDetail.Direction.OUT
        else -> InvestTransactionDetail.Direction.OUT
    },
)
