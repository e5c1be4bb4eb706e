/*
 * Builds a localized sentence describing a recurring deposit plan from its amount, currency and
 * schedule. It is composable because it reads string resources, so it can only be called during
 * composition.
 */
package com.ralvivel.consumer.invest.presentation.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.api.models.Frequency
import java.text.DateFormatSymbols
import java.util.Locale

@Composable
fun RecurringAmountData.formattedDescription(): String {
    val depositAmount = Money(
        amountInCents = depositUnit,
        currencyCode = depositCurrency
    ).toStringWithDecimalsIfAny()

    // Any other or null frequency falls through to unlocalized fallback text.
    return when (frequency) {
        Frequency.DAILY -> stringResource(R.string.saving_scheduled_plan_daily_description_format, depositAmount)
        Frequency.WEEKLY -> {
            // Weekday names follow the default locale, and an index outside the weekdays array
            // gives an empty name instead of throwing.
            val day = DateFormatSymbols.getInstance(Locale.getDefault()).weekdays.getOrNull(frequencyDayOfWeek.index).orEmpty()
            stringResource(R.string.saving_scheduled_plan_weekly_description_format, depositAmount, day)
        }
        Frequency.MONTHLY -> {
            // Plans pinned to the last day of the month ignore frequencyDayOfMonth.
            if (lastDayOfMonth) {
                stringResource(R.string.saving_scheduled_plan_monthly_last_day_format, depositAmount)
            } else {
                stringResource(R.string.saving_scheduled_plan_monthly_description_format, depositAmount, frequencyDayOfMonth.toString())
            }
        }
        else -> "Unknown frequency type ${frequency?.name} with $depositAmount"
    }
}
