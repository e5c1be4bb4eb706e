/*
 * Models the date range a transaction export covers: a whole year, a single month, or a custom
 * span, each defaulting to today's date. getStarEndDate widens any variant to full calendar
 * bounds. The companion converts between localized labels and variants using the same three string
 * resources as getLabel, so those strings must stay in step.
 */
package com.ralvivel.consumer.transactions.presentation.export.models

import android.content.Context
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.utils.toFormattedString
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

sealed class ExportPeriod {
    data class Year(val date: LocalDate = LocalDate.now()) : ExportPeriod() {
        val value: String
            get() = date.toFormattedString("yyyy") ?: ""
    }

    data class Month(val date: LocalDate = LocalDate.now()) : ExportPeriod() {
        val value: String
            get() = date.toFormattedString("MMMM yyyy") ?: ""
    }

    /**
     * value shows only month and year, matching the whole-month bounds that getStarEndDate
     * produces for this variant.
     */
    data class Custom(val startDate: LocalDate = LocalDate.now(), val endDate: LocalDate = LocalDate.now()) : ExportPeriod() {
        val value: String
            get() = "${startDate.toFormattedString("MMMM yyyy")} - ${endDate.toFormattedString("MMMM yyyy")}"
    }

    fun getLabel(context: Context) = when(this) {
        is Year -> context.getString(R.string.generic_year)
        is Month -> context.getString(R.string.generic_month)
        is Custom -> context.getString(R.string.generic_custom)
    }

    /**
     * Custom snaps both ends to whole months: start 2024-03-15 and end 2024-05-10 give 2024-03-01
     * to 2024-05-31. Year on 2024-07-04 gives 2024-01-01 to 2024-12-31.
     */
    fun getStarEndDate(): Pair<LocalDate, LocalDate> = when(this) {
            is Year -> Pair(
                date.withDayOfYear(1),
                date.with(TemporalAdjusters.lastDayOfYear())
            )

            is Month -> Pair(
                date.withDayOfMonth(1),
                date.with(TemporalAdjusters.lastDayOfMonth())
            )

            is Custom -> Pair(
                startDate.withDayOfMonth(1),
                endDate.with(TemporalAdjusters.lastDayOfMonth())
            )
        }

    companion object {
        fun getPeriodLabels(context: Context): List<String> = listOf(
            context.getString(R.string.generic_year),
            context.getString(R.string.generic_month),
            context.getString(R.string.generic_custom)
        )

        /**
         * Compares the label against the same resources as getLabel and returns null for any other
         * text. Each match builds a fresh period anchored on today, not on a previously chosen
         * date.
         */
        fun getExportPeriodFromLabel(context: Context, label: String): ExportPeriod? = when(label) {
            context.getString(R.string.generic_year) -> Year()
            context.getString(R.string.generic_month) -> Month()
            context.getString(R.string.generic_custom) -> Custom()
            else -> null
        }
    }
}
