/*
 * Models a budget top-up schedule as weekly or monthly on a given day, each carrying string
 * resource ids for a short label, a full label and a description. mapToBudgetFrequency turns the
 * TopUpFrequency model into this type, and toTopUpFrequency turns it back, using "WEEK" and
 * "MONTH" rates and "LAST" for the final day.
 */
package com.ralvivel.consumer.budget.presentation.common

import com.ralvivel.consumer.models.TopUpFrequency
import com.ralvivel.consumer.resources.R

sealed class BudgetFrequency private constructor(
    var frequencyResId: Int,
    var frequencyResIdFull: Int,
    var frequencyDescriptionResId: Int
) {
    data class Monthly(val day: Int) : BudgetFrequency(
        frequencyResId = R.string.consumer_recurring_frequency_monthly,
        frequencyResIdFull = if (day >= LAST_DAY) {
            R.string.topup_budget_advanced_frequency_lastday
        } else {
            R.string.topup_budget_advanced_frequency_day
        },
        frequencyDescriptionResId = if (day >= LAST_DAY) {
            R.string.top_up_advanced_frequency_month_lastday_description_v2
        } else {
            R.string.top_up_advanced_frequency_month_description_v2
        }
    ) {

        val isLastDay: Boolean
            get() = day >= LAST_DAY
        // Only last-day schedules have their own day label; null tells getDayFormatted to print
        // the number instead.
        val dayResId: Int?
            get() = if (isLastDay) {
                R.string.top_up_advanced_frequency_month_lastday_description
            } else {
                null
            }
    }

    data object Weekly : BudgetFrequency(
        frequencyResId = R.string.consumer_recurring_frequency_weekly,
        frequencyResIdFull = R.string.consumer_recurring_frequency_weekly,
        frequencyDescriptionResId = R.string.top_up_advanced_frequency_week_description_v2
    )

    fun mapToBudgetFrequency(topUpFrequency: TopUpFrequency): BudgetFrequency =
        when (topUpFrequency.rate) {
            /**
             * Only the exact "WEEK" rate is weekly; "MONTH", any other rate and null all become
             * monthly.
             */
            WEEKLY_RESPONSE_VALUE -> Weekly
            else -> calculateMonthly(topUpFrequency)
        }

    // "LAST" maps to day 29; a missing or non-numeric day falls back to 1
    private fun calculateMonthly(topUpFrequency: TopUpFrequency): Monthly {
        // For example, "15" gives Monthly(15), "LAST" gives Monthly(29), and null or "abc" gives
        // Monthly(1).
        val day = when (topUpFrequency.day) {
            LAST_DAY_RESPONSE_VALUE -> LAST_DAY
            else -> topUpFrequency.day?.toIntOrNull() ?: 1
        }
        return Monthly(day)
    }

    fun toTopUpFrequency() = when (this) {
        is Weekly -> TopUpFrequency(rate = WEEKLY_RESPONSE_VALUE, day = null)
        is Monthly -> TopUpFrequency(
            rate = MONTHLY_RESPONSE_VALUE,
            day = if (isLastDay) {
                LAST_DAY_RESPONSE_VALUE
            } else {
                day.toString()
            }
        )
    }

    companion object {
        /**
         * Threshold for last-day handling, and also the day stored when the response says "LAST".
         */
        private const val LAST_DAY = 29
        private const val LAST_DAY_RESPONSE_VALUE = "LAST"
        private const val MONTHLY_RESPONSE_VALUE = "MONTH"
        private const val WEEKLY_RESPONSE_VALUE = "WEEK"
    }
}
