/*
 * Turns a recurring payment's frequency into localized schedule text for display.
 * getFrequencyString formats the amount from amount and currency and hands it to getFormattedText,
 * which places it in an amount sentence. getP2PFrequencyString uses getP2PFormattedText, which
 * builds a label with no amount. Both return an empty string when frequency is null or its type
 * matches no branch. The integer frequency field is read by type: day of week for weekly, day of
 * month for monthly and month number for yearly, with names in the device's default locale.
 */
package com.ralvivel.consumer.recurring

import android.content.Context
import com.ralvivel.consumer.extensions.capitalize
import com.ralvivel.consumer.extensions.toOrdinal
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.api.models.Frequency
import java.time.DayOfWeek
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

fun RecurringPayment.getFrequencyString(context: Context): String {
    val money = Money(amount, currency)
    val formattedAmount = money.toStringWithDecimalsIfAny()
    return frequency?.getFormattedText(context, formattedAmount) ?: ""
}

fun RecurringPayment.getP2PFrequencyString(context: Context): String {
    return frequency?.getP2PFormattedText(context) ?: ""
}

fun RecurringPaymentFrequency.getFormattedText(context: Context, formattedAmount: String) =
    when (frequencyType) {
        Frequency.DAILY -> {
            context.getString(
                R.string.saving_scheduled_plan_daily_description_format,
                formattedAmount
            )
        }
        Frequency.WEEKLY -> {
            // Matches against java.time DayOfWeek.value, so 1 gives Monday and 7 gives Sunday. A
            // value outside 1..7 gives an empty day name rather than an exception.
            val frequencyDay = DayOfWeek.entries.firstOrNull { it.value == frequency }
            val frequencyDayString = frequencyDay?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: ""
            context.getString(
                R.string.saving_scheduled_plan_weekly_description_format,
                formattedAmount, frequencyDayString
            )
        }
        Frequency.MONTHLY -> {
            val theLastDayOfTheMonth = lastDayOfTheMonth
            // lastDayOfTheMonth is nullable and the comparison is with true, so null falls through
            // to the numbered-day sentence.
            if (theLastDayOfTheMonth == true) {
                context.getString(
                    R.string.saving_scheduled_plan_monthly_last_day_format,
                    formattedAmount
                )
            } else {
                context.getString(
                    R.string.saving_scheduled_plan_monthly_description_format,
                    formattedAmount, frequency.toString()
                )
            }
        }
        Frequency.YEARLY -> {
            // Matches against Month.value, so 3 gives March. The full name is capitalized before
            // formatting, and a value outside 1..12 gives an empty name.
            val frequencyMonth = Month.entries.firstOrNull { it.value == frequency }
            val frequencyMonthString = frequencyMonth?.getDisplayName(TextStyle.FULL, Locale.getDefault())?.capitalize() ?: ""
            context.getString(
                R.string.p2p_recurring_payment_frequency_yearly_desc, formattedAmount, frequencyMonthString
            )
        }
        else -> ""
    }

fun RecurringPaymentFrequency.getP2PFormattedText(context: Context) =
    when (frequencyType) {
        Frequency.DAILY -> {
            context.getString(R.string.p2p_recurring_payment_frequency_daily)
        }
        Frequency.WEEKLY -> {
            val frequencyDay = DayOfWeek.entries.firstOrNull { it.value == frequency }
            val frequencyDayString = frequencyDay?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: ""
            // The separator is hard-coded, so the result reads as the weekly label, a comma and
            // the day name, for example "<weekly>, Monday".
            context.getString(R.string.consumer_recurring_frequency_weekly) + ", " + frequencyDayString
        }
        Frequency.MONTHLY -> {
            // Reuses the amount-based last-day format, with the monthly label plus a trailing
            // comma in the amount slot.
            if (lastDayOfTheMonth == true) {
                context.getString(
                    R.string.saving_scheduled_plan_monthly_last_day_format,
                    context.getString(R.string.consumer_recurring_frequency_monthly) + ","
                )
            } else {
                // A null frequency gives an empty day, so the label still ends with the
                // monthly-day format, just with nothing in its slot.
                val day = frequency?.toOrdinal() ?: ""
                context.getString(R.string.consumer_recurring_frequency_monthly) + ", " + context.getString(
                    R.string.p2p_recurring_payment_frequency_monthly_day, day
                )
            }
        }
        Frequency.YEARLY -> {
            val frequencyMonth = Month.entries.firstOrNull { it.value == frequency }
            val frequencyMonthString =
                frequencyMonth?.getDisplayName(TextStyle.FULL, Locale.getDefault())?.capitalize() ?: ""
            // Uses the same yearly format as getFormattedText, with the yearly label in the amount
            // slot.
            context.getString(
                R.string.p2p_recurring_payment_frequency_yearly_desc,
                context.getString(R.string.p2p_recurring_payment_frequency_yearly), frequencyMonthString
            )
        }
        else -> ""
    }
