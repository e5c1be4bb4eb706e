/*
 * Provides shared resources for BNPL screens. These are colour ids for paid, default and failed
 * states, tab colours driven by selection and active state, toast message ids, and a localized
 * status label per BnplIconType. Every label is a fixed string except the one for SCHEDULED, which
 * reports how many days remain until the instalment date.
 */
package com.ralvivel.shared.bnpl.ui

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat

import com.ralvivel.consumer.composables.tab.StandardTabDefaults
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.bnpl.ui.models.BnplIconType

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

val paidColor = R.color.icon_color_positive

val defaultColor = R.color.color_stroke_default

val failedColor = R.color.icon_color_warning

@Composable
fun getColorForTabItem(isSelected: Boolean, isActive: Boolean) = when {
    isActive && isSelected -> StandardTabDefaults.defaultColors.selectedColor
    isActive && !isSelected -> StandardTabDefaults.defaultColors.unselectedColor
    else -> colorResource(R.color.text_color_disabled)
}

val toastStoreNotEnabled get() = R.string.bnl_not_available_in_store_toast

val toastUserNotEnabled get() = R.string.bnl_not_available_toast_description

fun getStatusString(bnplIconType: BnplIconType, date: Long, context: Context): String {
    return when (bnplIconType) {
        BnplIconType.PAID -> ContextCompat.getString(context, R.string.payment_approved)

        BnplIconType.PROGRESS, BnplIconType.PROGRESS_AFTER_FAILED -> ContextCompat.getString(context, R.string.generic_scheduled)

        BnplIconType.FAILED -> ContextCompat.getString(context, R.string.payment_state_failed)

        BnplIconType.CANCELED -> ContextCompat.getString(context, R.string.generic_canceled)

        // The date is epoch milliseconds converted to a local date in the device's default zone.
        // Whole days from today are then counted. For example, a due date three days ahead yields
        // 3. A due date already past gives a negative count, which is clamped to 0, so the label
        // never shows negative days.
        BnplIconType.SCHEDULED -> {
            val instant = Instant.ofEpochMilli(date)
            val instalmentDate = instant.atZone(ZoneId.systemDefault()).toLocalDate()
            val today = LocalDate.now()
            val daysUntil = ChronoUnit.DAYS.between(today, instalmentDate)
            context.getString(R.string.bnpl_days_left, daysUntil.coerceAtLeast(0).toInt())
        }

        BnplIconType.REFUNDED -> ContextCompat.getString(context, R.string.generic_refunded)
    }
}
