/*
 * Models three export periods: a whole year, a single month, and a custom range of months. Each
 * gives a display string, a localized label and an inclusive date-time range. The companion maps
 * labels both ways: getPeriodLabels lists them in Year, Month, Custom order, and
 * getExportPeriodFromLabel turns a label back into a period with default dates, or null when
 * nothing matches. Custom ranges are widened to whole months and capped in length by a shared
 * savings default.
 */
package com.ralvivel.consumer.invest.presentation.documents.periodselector.model

import android.content.Context
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.savings.ui.SavingsDefaults
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

sealed class ExportPeriod {
    data class Year(
        val date: LocalDate = LocalDate.now(),
    ) : ExportPeriod() {
        val value: String
            get() = date.toFormattedString("yyyy").orEmpty()
    }

    data class Month(
        val date: LocalDate = LocalDate.now(),
    ) : ExportPeriod() {
        val value: String
            get() = date.toFormattedString("MMMM yyyy").orEmpty()
    }

    data class Custom(
        val startDate: LocalDate = LocalDate.now().withDayOfMonth(1),
        val endDate: LocalDate = LocalDate.now().with(TemporalAdjusters.lastDayOfMonth()),
    ) : ExportPeriod() {
        val value: String
            get() =
                "${startDate.toFormattedString("MMMM yyyy")} - ${endDate.toFormattedString("MMMM yyyy")}"
    }

    fun getLabel(context: Context): String = when (this) {
        is Year -> context.getString(R.string.generic_year)
        is Month -> context.getString(R.string.generic_month)
        is Custom -> context.getString(R.string.export_period_custom)
    }

    /**
     * Each range starts on its first day at midnight and ends on its last day at LocalTime.MAX, so
     * whole days are covered inclusively.
     */
    val startEndDate: Pair<LocalDateTime, LocalDateTime> get() = when (this) {
        is Year -> {
            val start = date.withDayOfYear(1).atStartOfDay()
            val end = date.with(TemporalAdjusters.lastDayOfYear()).atTime(LocalTime.MAX)
            start to end
        }

        is Month -> {
            val start = date.withDayOfMonth(1).atStartOfDay()
            val end = date.with(TemporalAdjusters.lastDayOfMonth()).atTime(LocalTime.MAX)
            start to end
        }

        is Custom -> {
            val start = startDate.withDayOfMonth(1).atStartOfDay()
            val end = endDate.with(TemporalAdjusters.lastDayOfMonth()).atTime(LocalTime.MAX)

            // Example: if the configured period were 12 months, maxMonths is 11; for 1 Jan 2023 to
            // 31 Mar 2024, ChronoUnit counts 14 complete months, so 3 are trimmed and the end
            // becomes 31 Dec 2023, which leaves 12 months.
            val maxMonths =
                SavingsDefaults.certificateOfLossMaxCustomPickerRangePeriod.months - 1
            val monthsBetween = ChronoUnit.MONTHS.between(start.toLocalDate(), end.toLocalDate())
            val monthsToTrim = if (monthsBetween > maxMonths) monthsBetween - maxMonths else 0
            val adjustedEnd = if (monthsToTrim > 0) {
                // Re-snapping is needed because minusMonths can land before month end, for example
                // 28 Feb 2023 minus one month gives 28 Jan, and lastDayOfMonth moves it to 31 Jan.
                end.minusMonths(monthsToTrim).with(TemporalAdjusters.lastDayOfMonth())
            } else {
                end
            }

            start to adjustedEnd
        }
    }

    companion object {
        fun getPeriodLabels(context: Context): List<String> = listOf(
            context.getString(R.string.generic_year),
            context.getString(R.string.generic_month),
            context.getString(R.string.export_period_custom)
        )

        fun getExportPeriodFromLabel(context: Context, label: String): ExportPeriod? = when (label) {
            context.getString(R.string.generic_year) -> Year()
            context.getString(R.string.generic_month) -> Month()
            context.getString(R.string.export_period_custom) -> Custom()
            else -> null
        }
    }
}
