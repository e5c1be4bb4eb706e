/*
 * Builds display strings for a BudgetFrequency from Android resources: the full label, which for
 * monthly takes the day as a format argument, and the day text, which is empty for weekly.
 */
package com.ralvivel.consumer.budget.presentation.common

import android.content.Context

fun BudgetFrequency.getFullFrequencyFormatted(context: Context): String {
    return when (this) {
        is BudgetFrequency.Weekly -> context.getString(frequencyResIdFull)
        is BudgetFrequency.Monthly -> context.getString(frequencyResIdFull, day)
    }
}

fun BudgetFrequency.getDayFormatted(context: Context): String {
    return when (this) {
        is BudgetFrequency.Monthly -> {
            // Last-day schedules show their resource text; other days show the bare number, such
            // as "15".
            dayResId?.let { context.getString(it) } ?: day.toString()
        }
        else -> ""
    }
}
