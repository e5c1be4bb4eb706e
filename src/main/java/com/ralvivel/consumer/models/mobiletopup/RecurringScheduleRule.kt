/*
 * Describes a recurring top-up schedule and turns it into user-facing text. amountFormatted
 * renders the stored amount in its currency. descriptionFormatted picks a localized sentence by
 * the frequency's rate and day, and reuses that amount.
 */
package com.ralvivel.consumer.models.mobiletopup

import android.content.Context
import com.ralvivel.consumer.extensions.formatAmount
import com.ralvivel.consumer.resources.R
import java.io.Serializable
import java.text.DateFormatSymbols
import java.util.Locale

data class RecurringScheduleRule(
    val frequency: FrequencyRecurringTopUp?,
    val selectedDay: Int,
    val time_zone: String?,
    val amount_unit: Long,
    val currency: String
) : Serializable {

    companion object {

        const val FREQUENCY_TYPE_WEEKLY = "WEEK"
        const val FREQUENCY_TYPE_MONTHLY = "MONTH"
    }

    /**
     * Non-null asserted, so a null from formatAmount for this amount and currency throws instead
     * of returning.
     */
    val amountFormatted: String
        get() = amount_unit.formatAmount(iso4217code = currency)!!

    fun descriptionFormatted(context: Context): String =
        when (frequency?.rate) {
            FREQUENCY_TYPE_WEEKLY -> {
                // The index follows Calendar weekday numbering, 1 for Sunday to 7 for Saturday.
                // For example, 2 gives Monday in an English locale, and values above 7 throw.
                val weekday = DateFormatSymbols(Locale.getDefault()).weekdays[selectedDay]
                context.getString(
                    R.string.mobile_topups_recurring_topup_weekday_description,
                    amountFormatted,
                    weekday
                )
            }
            FREQUENCY_TYPE_MONTHLY -> {
                // The marker LAST selects a dedicated last-day string, while any other day value
                // is inserted into the sentence as given.
                if (frequency.day == "LAST") {
                    context.getString(
                        R.string.mobile_topups_recurring_topup_month_last_day_description,
                        amountFormatted
                    )
                } else {
                    context.getString(
                        R.string.mobile_topups_recurring_topup_month_description,
                        amountFormatted,
                        frequency.day
                    )
                }
            }
            else -> "Unknown frequency type $frequency with ${amount_unit.formatAmount(iso4217code = currency)}"
        }
}
