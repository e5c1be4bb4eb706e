/*
 * Maps an installment's simplified status to the title text and the VerticalConfig style shown for
 * it. Titles come from string resources through the passed Context. In the scheduled case,
 * getRemainingDays decides between a today message and an in-N-days message. Styles are predefined
 * VerticalConfig values from the shared BNPL UI package, chosen by status, status reason and
 * whether previous installment IDs exist. Statuses not handled get an empty title and the
 * scheduled style.
 */
package com.ralvivel.consumer.bnpl.presentation

import android.content.Context

import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.bnpl.ui.canceled
import com.ralvivel.shared.bnpl.ui.done
import com.ralvivel.shared.bnpl.ui.failed
import com.ralvivel.shared.bnpl.ui.inProgress
import com.ralvivel.shared.bnpl.ui.inProgressAfterFailed
import com.ralvivel.shared.bnpl.ui.refunded
import com.ralvivel.shared.bnpl.ui.scheduled
import com.ralvivel.shared.bnpl.ui.models.VerticalConfig

import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

fun getTitleByStatus(context: Context, installment: Installment): String = when (installment.statusSimplified) {
    Installment.InstallmentStatus.DONE -> getTitleForStatusDone(context, installment)
    Installment.InstallmentStatus.SCHEDULED -> {
        val remainingDays = getRemainingDays(installment.dueDate)
        // A null day count covers a due date of today, a past date and a missing date, and all
        // three show the today text.
        if (remainingDays == null) {
            context.getString(R.string.bnpl_payment_preview_today)
        } else {
            context.getString(R.string.bnpl_payment_preview_in_days, remainingDays)
        }
    }
    Installment.InstallmentStatus.FAILED -> context.getString(R.string.payment_state_failed)
    Installment.InstallmentStatus.CANCELED -> context.getString(R.string.generic_canceled)
    Installment.InstallmentStatus.WAITING_FOR_TOP_UP_ISSUE -> context.getString(R.string.generic_scheduled)
    else -> ""
}

/**
 * A partial refund shows the same approved title as a settled installment; only a full refund gets
 * the refunded title.
 */
private fun getTitleForStatusDone(context: Context, installment: Installment): String = when (installment.statusReason) {
    Installment.InstallmentStatusReason.SETTLED -> context.getString(R.string.payment_approved)
    Installment.InstallmentStatusReason.REFUNDED_ENTIRELY -> context.getString(R.string.generic_refunded)
    Installment.InstallmentStatusReason.REFUNDED_PARTIALLY -> context.getString(R.string.payment_approved)
}

/**
 * Compares calendar dates in the device time zone, ignoring the time of day. Example: a due date
 * two days after today returns "2"; today, any past date or a null date returns null.
 */
fun getRemainingDays(dueDate: Date?): String? {
    val installmentDay = dueDate
        ?.toInstant()
        ?.atZone(ZoneId.systemDefault())
        ?.toLocalDate()
        ?: return null

    val today = LocalDate.now()
    // Check that it's today or in the future
    if (installmentDay.isAfter(today) || installmentDay.isEqual(today)) {
        val daysLeft = ChronoUnit.DAYS.between(today, installmentDay)
        return if (daysLeft == 0L) null else daysLeft.toString()
    } else {
        return null
    }
}

fun getVerticalComponentByStatus(
    installment: Installment,
): VerticalConfig = when (installment.statusSimplified) {
    Installment.InstallmentStatus.DONE -> getVerticalConfigForDone(installment)
    Installment.InstallmentStatus.SCHEDULED -> getVerticalConfigForScheduled(installment)
    Installment.InstallmentStatus.FAILED -> getVerticalConfigForFailed()
    Installment.InstallmentStatus.CANCELED -> getVerticalConfigForCanceled()
    Installment.InstallmentStatus.WAITING_FOR_TOP_UP_ISSUE -> getVerticalConfigForWaiting(
        installment,
    )

    else -> getVerticalConfigForScheduled(installment)
}

private fun getVerticalConfigForDone(
    installment: Installment,
): VerticalConfig = if (installment.statusReason == Installment.InstallmentStatusReason.REFUNDED_ENTIRELY) {
    refunded
} else {
    done
}

private fun getVerticalConfigForScheduled(
    installment: Installment,
): VerticalConfig = when {
    // Having previous installment IDs takes precedence and selects the failed style; otherwise
    // both remaining branches give scheduled.
    !installment.previousInstallmentsId.isNullOrEmpty() -> failed
    installment.installmentNumber == installment.totalInstallmentsNumber -> scheduled
    else -> scheduled
}

private fun getVerticalConfigForWaiting(
    installment: Installment,
): VerticalConfig = when {
    // For an installment waiting on a top-up, previous installment IDs switch the style from
    // inProgress to inProgressAfterFailed.
    !installment.previousInstallmentsId.isNullOrEmpty() -> inProgressAfterFailed
    else -> inProgress
}

private fun getVerticalConfigForFailed(): VerticalConfig = failed

private fun getVerticalConfigForCanceled(): VerticalConfig = canceled
