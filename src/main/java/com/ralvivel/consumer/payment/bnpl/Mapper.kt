/*
 * Turns a BnplPreview into the InstallmentData rows of the BNPL schedule. Each installment is
 * mapped by position, and the private helpers choose icon, title and countdown text; a DONE status
 * switches both icon and line color to the paid variants, and the first row is labelled as today.
 */
package com.ralvivel.consumer.payment.bnpl

import android.content.Context
import com.ralvivel.bnpl.api.models.BnplPreview
import com.ralvivel.bnpl.api.models.InstallmentPreview
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.utils.format
import com.ralvivel.shared.bnpl.ui.defaultColor
import com.ralvivel.shared.bnpl.ui.paidColor
import com.ralvivel.shared.bnpl.ui.models.BnplIconType
import com.ralvivel.shared.bnpl.ui.models.InstallmentData
import com.ralvivel.shared.bnpl.ui.models.VerticalConfig
import com.ralvivel.shared.bnpl.ui.models.VerticalProgressLine
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max

fun BnplPreview.toInstalmentDataList(context: Context): List<InstallmentData> {
    // A null installments list yields an empty list; the first argument is always an empty string
    // and every line type is FULL.
    return this.installments?.mapIndexed { index, item ->
        InstallmentData(
            "",
            verticalProgressConfig = VerticalConfig(
                bnplIconType = getIconType(item),
                lineColor = if (item.status == InstallmentPreview.InstallmentStatus.DONE) paidColor else defaultColor,
                lineType = VerticalProgressLine.FULL
            ),
            originalAmount = Money(item.originalAmount, item.currency).toStringWithDecimalsIfAny(),
            totalAmount = Money(item.amount, item.currency).toStringWithDecimalsIfAny(),
            title = getTitle(index, context, item),
            description = if (index == 0) item.dueDate?.format("dd MMM") ?: "" else getDescription(context, item.dueDate),
            date = item.dueDate?.time
        )
    } ?: emptyList()
}

private fun getIconType(item: InstallmentPreview): BnplIconType {
    return if (item.status == InstallmentPreview.InstallmentStatus.DONE) {
        BnplIconType.PAID
    } else {
        BnplIconType.SCHEDULED  // Any status other than DONE uses the scheduled icon
    }
}

private fun getTitle(index: Int, context: Context, item: InstallmentPreview): String {
    return if (index == 0) {
        context.getString(R.string.bnpl_payment_preview_today)
    } else {
        // A null due date gives an empty title.
        item.dueDate?.format("dd MMM") ?: ""
    }
}

private fun getDescription(context: Context, date: Date?): String {
    if (date == null) return ""

    val now = System.currentTimeMillis()
    val diff = date.time - now
    // toDays truncates toward zero and past dates give a negative diff, so a due date 36 hours
    // ahead yields 1 and one an hour ago yields 0 after the clamp.
    val days = max(0L, TimeUnit.MILLISECONDS.toDays(diff))

    return context.getString(R.string.bnpl_days_left, days.toInt())
}
