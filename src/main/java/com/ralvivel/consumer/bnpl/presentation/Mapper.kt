/*
 * Turns a flat list of buy-now-pay-later installment attempts into one display row per installment
 * number. Attempts are grouped by installmentNumber and ordered by it. In each group, the highest
 * attempt drives the status, amounts, chips and SDD texts. The highest failed attempt that has no
 * previousInstallmentsId can take over the title and the shown date. The private helpers each read
 * one Installment and choose a string resource or chip list from its statusSimplified, and in some
 * cases from topUpId or previousInstallmentsId.
 */
package com.ralvivel.consumer.bnpl.presentation

import android.content.Context
import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.utils.format
import com.ralvivel.shared.bnpl.ui.models.InstallmentData
import java.util.Date

internal fun List<Installment>.toInstallmentData(context: Context): List<InstallmentData> {
    if (isEmpty()) return emptyList()
    
    // Each group holds at least one attempt. Sorting by key makes the index follow the installment
    // number, so numbers 3, 1, 2 become indices 0, 1, 2 for installments 1, 2, 3.
    return groupBy { it.installmentNumber }
        .entries
        .sortedBy { it.key }
        .mapIndexed { index, (_, attempts) ->
            val failedAttempts = attempts.filter { it.statusSimplified == Installment.InstallmentStatus.FAILED }
            // Failed attempt without a previous installment, highest attempt first
            val firstFailedAttemptNoRetry = failedAttempts.filter { it.previousInstallmentsId.isNullOrEmpty() }
                .maxByOrNull { it.attempt }
            // The highest attempt wins. Among equal attempts the descending date order makes the
            // earliest due date count as greatest. A null date is treated as the epoch, so for
            // attempts 2 (null date) and 2 (dated), the null one is picked.
            val lastAttemptInstallment = attempts.maxWithOrNull(compareBy<Installment> { it.attempt }
                .thenByDescending { it.dueDate ?: Date(0) }) ?: attempts.first()
            val accordionContent = buildAccordionFromHistory(context, failedAttempts)
            // A scheduled retry shows the title of the earlier failed original attempt rather than
            // its own. In every other case the latest attempt supplies the title.
            val firstAttemptWithMainTopUp =
                if (lastAttemptInstallment.statusSimplified == Installment.InstallmentStatus.SCHEDULED
                    && firstFailedAttemptNoRetry != null
                ) {
                    firstFailedAttemptNoRetry
                } else {
                    lastAttemptInstallment
                }

            // isLast is true only for the group with the highest installment number. A missing
            // currency falls back to EUR. isRefund is true when total and originalAmount differ,
            // and false when amount is null, since both sides are then null.
            InstallmentData(
                id = lastAttemptInstallment.id,
                verticalProgressConfig = getVerticalComponentByStatus(lastAttemptInstallment),
                isLast = index == this@toInstallmentData.map { it.installmentNumber }.distinct().lastIndex,
                originalAmount = lastAttemptInstallment.amount?.let { Money(it.originalAmount,
                    it.currency ?: "EUR"
                ).toStringWithoutCurrency() },
                totalAmount = lastAttemptInstallment.amount?.let { Money(it.total,
                    it.currency ?: "EUR"
                ).toStringWithDecimalsIfAny() },
                title = getTitleByStatus(context, firstAttemptWithMainTopUp),
                description = (firstFailedAttemptNoRetry?.dueDate ?: lastAttemptInstallment.dueDate)?.let { date ->
                    date.format("dd MMM")
                }.orEmpty(),
                failedTry = failedAttempts.size.toString(),
                sddTitle = getSddTitle(context, lastAttemptInstallment),
                status = lastAttemptInstallment.statusSimplified,
                isRefund = lastAttemptInstallment.amount?.total != lastAttemptInstallment.amount?.originalAmount,
                sddDescription = getSddDescription(context = context, installment = lastAttemptInstallment,
                    lastAttemptInstallment = lastAttemptInstallment),
                actionChips = getActionChips(context = context, installment = lastAttemptInstallment),
                accordionData = accordionContent,
                statusReason = lastAttemptInstallment.statusReason
            )
        }
}

/**
 * Orders attempts by ascending attempt number, with later due dates first among ties. It emits one
 * "failed on" line per FAILED entry and drops all others.
 */
private fun buildAccordionFromHistory(context: Context, history: List<Installment>): List<String> {
    return history.sortedWith(compareBy<Installment> { it.attempt }
        .thenByDescending { it.dueDate ?: Date(0) })
        .mapNotNull {
            if (it.statusSimplified == Installment.InstallmentStatus.FAILED) {
                // A null dueDate yields an empty day text instead of skipping the line.
                val day = it.dueDate?.format("dd MMM") ?: it.dueDate?.format("dd MMM").orEmpty()
                context.getString(R.string.bnpl_payment_detail_failed_on_date, day)
            } else {
                null
            }
        }
}

/**
 * Only WAITING_FOR_TOP_UP_ISSUE gets an SDD title. Every other status returns null, so no title is
 * shown.
 */
private fun getSddTitle(context: Context, installment: Installment): String? {
    if (installment.statusSimplified == Installment.InstallmentStatus.WAITING_FOR_TOP_UP_ISSUE) {
        return context.getString(R.string.bnpl_payment_detail_progress_sdd_title)
    } else {
        return null
    }
}

private fun getSddDescription(context: Context, installment: Installment, lastAttemptInstallment: Installment): String? {
    // Branches are checked top to bottom and the first match wins. For example, a SCHEDULED
    // attempt with previousInstallmentsId ["a"] and due date 5 Mar yields the retry text with "05
    // Mar". A SCHEDULED attempt without previous ids falls through to null.
    return when {
        installment.statusSimplified  == Installment.InstallmentStatus.WAITING_FOR_TOP_UP_ISSUE -> context.getString(R.string.bnpl_payment_detail_progress_sdd_description)
        // DONE gets the same SDD text as a waiting top-up, but only when a topUpId is set.
        installment.statusSimplified == Installment.InstallmentStatus.DONE && installment.topUpId != null -> {
            context.getString(R.string.bnpl_payment_detail_progress_sdd_description)
        }
        installment.statusSimplified == Installment.InstallmentStatus.FAILED -> {
            return context.getString(R.string.bnp_payment_detail_too_many_retries)
        }
        installment.statusSimplified == Installment.InstallmentStatus.SCHEDULED && !installment.previousInstallmentsId.isNullOrEmpty() -> {
            val retryDate = getRetryDate(lastAttemptInstallment)
            context.getString(R.string.bnpl_payment_detail_sdd_description_retry_in_days, retryDate)
        }
        else -> null
    }
}

/**
 * Returns an empty string when the attempt has no due date.
 */
private fun getRetryDate(lastAttemptInstallment: Installment): String {
    return lastAttemptInstallment.dueDate?.format("dd MMM").orEmpty()
}

private fun getActionChips(context: Context, installment: Installment): List<Installment.ActionChip> {
    return when {
        // A scheduled retry offers three chips in this order: top up, change IBAN, increase
        // budget. A SCHEDULED first attempt with no previous ids gets none.
        installment.statusSimplified == Installment.InstallmentStatus.SCHEDULED && !installment.previousInstallmentsId.isNullOrEmpty() -> {
            listOf(
                Installment.ActionChip(
                    label = context.getString(R.string.bnpl_top_up_balance),
                    action = Installment.Actions.TOP_UP
                ),
                Installment.ActionChip(
                    label = context.getString(R.string.profile_edit_iban_help_title),
                    action = Installment.Actions.CHANGE_IBAN
                ),
                Installment.ActionChip(
                    label = context.getString(R.string.budget_tiers_title),
                    action = Installment.Actions.INCREASE_BUDGET
                ),
            )
        }
        installment.statusSimplified == Installment.InstallmentStatus.WAITING_FOR_TOP_UP_ISSUE -> {
            listOf(
                Installment.ActionChip(
                    label = context.getString(R.string.generic_learn_more),
                    action = Installment.Actions.LEARN_MORE
                )
            )
        }
        // A failed final attempt only offers contact. Any status not matched above gets an empty
        // chip list.
        installment.statusSimplified == Installment.InstallmentStatus.FAILED -> {
            listOf(
                Installment.ActionChip(
                    label = context.getString(R.string.generic_contact_us),
                    action = Installment.Actions.CONTACT_US
                )
            )
        }
        else -> emptyList()
    }
}
