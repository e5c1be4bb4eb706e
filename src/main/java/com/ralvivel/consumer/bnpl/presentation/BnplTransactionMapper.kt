/*
 * Converts BNPL installments and settlements into TransactionBnplInfo rows, replacing missing
 * shop, amount and date fields with empty strings, zero or a EUR default. Both extension functions
 * read the model, build a localized subtitle from Android string resources through the given
 * Context, and pass the results to the same constructor. The settlement variant also fills the
 * refund fields, which the installment variant leaves at their defaults. In both subtitle blocks
 * the failure check comes first, so a failure overrides any status-based text.
 */
package com.ralvivel.consumer.bnpl.presentation

import android.content.Context

import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.bnpl.api.models.Settlement
import com.ralvivel.consumer.bnpl.presentation.home.models.TransactionBnplInfo
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.customer.utils.toLocalDateTime

fun Installment.toTransactionInfo(appContext: Context): TransactionBnplInfo {
    val installment = this

    val shopImage = installment.shop?.image?.url.orEmpty()
    val shopName = installment.shop?.name.orEmpty()
    val total = installment.amount?.total ?: 0
    // An installment counts as failed when it carries any previous installment IDs. hasPrevious
    // and failed are computed the same way: the first feeds isFailed and the second picks the
    // subtitle.
    val hasPrevious = !installment.previousInstallmentsId.isNullOrEmpty()
    val formattedDate = installment.dueDate
        ?.toLocalDateTime()
        ?.toFormattedString("dd MMM, yyy")
        .orEmpty()
    // With no amount or no currency, the row falls back to EUR.
    val currency = installment.amount?.currency ?: "EUR"

    val failed = !installment.previousInstallmentsId.isNullOrEmpty()
    // Example: installment 2 of 3 with previous IDs gets the count text, then " • ", then the
    // failed label, whatever its status. A SCHEDULED one with no previous IDs gets only the count
    // text. Statuses not listed get an empty subtitle.
    val subText = when {
        failed -> appContext.getString(
            R.string.bnpl_installment_count,
            installment.installmentNumber.toString(),
            installment.totalInstallmentsNumber.toString(),
        ) + " • " + appContext.getString(R.string.payment_state_failed)

        installment.status == Installment.InstallmentStatus.REQUESTED ||
                installment.status == Installment.InstallmentStatus.PENDING ||
                installment.status == Installment.InstallmentStatus.WAITING_FOR_TOP_UP_ISSUE -> appContext.getString(
            R.string.bnpl_installment_count,
            installment.installmentNumber.toString(),
            installment.totalInstallmentsNumber.toString(),
        ) + " • " + appContext.getString(R.string.generic_scheduled)

        installment.status == Installment.InstallmentStatus.SCHEDULED -> appContext.getString(
            R.string.bnpl_installment_count,
            installment.installmentNumber.toString(),
            installment.totalInstallmentsNumber.toString(),
        )

        else -> ""
    }

    return TransactionBnplInfo(
        settlementId = installment.settlementId,
        image = shopImage,
        name = shopName,
        amount = total,
        isFailed = hasPrevious,
        description = subText,
        date = formattedDate,
        insertDate = installment.dueDate?.toLocalDateTime(),
        currency = currency,
    )
}

fun Settlement.toTransactionInfo(appContext: Context): TransactionBnplInfo {
    val settlement = this
    val shopImage = settlement.shop?.image?.url.orEmpty()
    val shopName = settlement.shop?.name.orEmpty()
    val total = settlement.amount?.total ?: 0
    val originalAmount = settlement.amount?.originalAmount ?: 0
    // A row counts as a refund whenever total and originalAmount differ, including when only one
    // of them is null. If both are null, it is not a refund.
    val isPartiallyRefunded = (settlement.amount?.total != settlement.amount?.originalAmount)
    // Uses the installment's failed counter; a missing installment or a count of 0 means not
    // failed.
    val failed = (settlement.installment?.failed ?: 0) > 0

    val formattedDate = settlement.insertDate
        ?.toFormattedString("dd MMM, yyy").orEmpty()
    val currency = settlement.amount?.currency ?: "EUR"

    // Example: a total of 5000 with 2000 paid gives a Money of 3000 in the settlement currency,
    // which the left-to-pay text shows with decimals. A missing total or paid value counts as 0.
    val remainingToPay = Money(
        (settlement.amount?.total ?: 0) - (settlement.amount?.paid ?: 0),
        currency,
    )

    val subText = when {
        failed ->
            appContext.getString(R.string.bnpl_left_to_pay, remainingToPay.toStringWithDecimals()) +
                    " • " + appContext.getString(R.string.payment_state_failed)

        // SETTLED shows how many installments the purchase was paid in, taken from installment
        // total, or 0 if absent.
        settlement.status == Settlement.SettlementStatus.SETTLED ->
            appContext.getString(R.string.bnpl_paid_in, (settlement.installment?.total ?: 0).toString())

        settlement.status == Settlement.SettlementStatus.PENDING ->
            appContext.getString(R.string.bnpl_left_to_pay, remainingToPay.toStringWithDecimals())

        else -> ""
    }

    return TransactionBnplInfo(
        settlementId = settlement.id,
        image = shopImage,
        name = shopName,
        amount = total,
        isFailed = failed,
        description = subText,
        date = formattedDate,
        insertDate = settlement.insertDate,
        currency = currency,
        isRefund = isPartiallyRefunded,
        originalAmount = originalAmount,
    )
}
