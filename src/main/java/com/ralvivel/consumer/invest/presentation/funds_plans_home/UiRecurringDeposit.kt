/*
 * Holds one recurring deposit's amount, currency, frequency and schedule day, and turns them into
 * a localized sentence for Compose with the amount in semibold. The amount is formatted through
 * Money once, when the object is built. The composable getter then picks a string resource by
 * frequency and looks for that same formatted amount inside the result, so the two must match
 * exactly for the bold style to apply. A non-positive amount, a weekly plan without a weekday, a
 * monthly plan with a non-positive day, or any other frequency gives empty or plain text.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.api.models.Frequency
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

data class UiRecurringDeposit(
    val amount: Long = 0,
    val currency: String = "EUR",
    val frequency: Frequency? = null,
    val weekDay: DayOfWeek? = null,
    val monthDay: Int = 0,
) {
    /**
     * This is evaluated once at construction from the constructor values, not on every read, and
     * the getter below searches the resource text for this exact string.
     */
    val formattedAmount = Money(amount, currency).toStringWithDecimals()

    val formattedMessage: AnnotatedString
        /**
         * This must be read inside a composition because stringResource is composable and resolves
         * against the current configuration.
         */
        @Composable
        get() {
            if (amount <= 0) return AnnotatedString("")

            val fullText = when (frequency) {
                Frequency.DAILY -> stringResource(
                    R.string.saving_scheduled_plan_daily_description_format,
                    formattedAmount
                )
                Frequency.WEEKLY -> {
                    // The weekday name uses the JVM default locale rather than the resource
                    // locale, and a missing weekDay returns empty text instead of a sentence with
                    // a gap.
                    val dayDisplayName = weekDay?.getDisplayName(TextStyle.FULL, Locale.getDefault())
                        ?: return AnnotatedString("")

                    stringResource(
                        R.string.saving_scheduled_plan_weekly_description_format,
                        formattedAmount,
                        dayDisplayName
                    )
                }

                Frequency.MONTHLY -> {
                    if (monthDay <= 0) return AnnotatedString("")

                    // Day 29 selects the last-day-of-month wording
                    if (monthDay == 29) {
                        stringResource(R.string.saving_scheduled_plan_monthly_last_day_format, formattedAmount)
                    } else {
                        // Any other positive day, such as 15, is passed as the text "15".
                        stringResource(
                            R.string.saving_scheduled_plan_monthly_description_format,
                            formattedAmount,
                            monthDay.toString()
                        )
                    }
                }

                else -> ""
            }

            return buildAnnotatedString {
                // Only the first occurrence is bolded. For example, with the amount at index 8 and
                // a length of 9, characters 0–7 stay plain, 8–16 are bold, and the rest from 17 is
                // plain.
                val amountIndex = fullText.indexOf(formattedAmount)
                // The resource may not contain the amount verbatim, and the empty else branch
                // never does, so the text is appended unstyled.
                if (amountIndex < 0) {
                    append(fullText)
                    return@buildAnnotatedString
                }
                val amountEndIndex = amountIndex + formattedAmount.length

                append(fullText.substring(0, amountIndex))
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(formattedAmount)
                }
                append(fullText.substring(amountEndIndex))
            }
        }
}
