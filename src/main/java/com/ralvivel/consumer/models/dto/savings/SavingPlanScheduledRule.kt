/*
 * Holds a savings plan's recurring schedule, read from JSON field names, and turns it into a
 * localized sentence. descriptionFormatted branches on frequencyType. For weekly plans it uses
 * frequency as a weekday index, and for monthly plans it passes frequency to the monthly text.
 * Every branch embeds amountFormatted.
 */
package com.ralvivel.consumer.models.dto.savings

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.api.models.Frequency
import java.io.Serializable
import java.text.DateFormatSymbols
import java.util.Locale

data class SavingPlanScheduledRule(
    @SerializedName("frequency_type")
    val frequencyType: Frequency?,
    val frequency: Int?,
    @SerializedName("last_day_of_month")
    val lastDayOfMonth: Boolean,
    @SerializedName("time_zone")
    val timeZone: String?,
    @SerializedName("amount_unit")
    val amountUnit: Long?,
    val currency: String?
) : Serializable {
    /**
     * A null amount becomes 0 and a null currency becomes EUR, so the formatter never receives
     * null. The value is recomputed on each read.
     */
    val amountFormatted: String
        get() = Money(amountUnit ?: 0, currency ?: "EUR").toStringWithDecimalsIfAny()
    
    fun descriptionFormatted(context: Context): String {
        when(frequencyType) {
            Frequency.DAILY -> return context.getString(
                R.string.saving_scheduled_plan_daily_description_format,
                amountFormatted
            )
            
            Frequency.WEEKLY -> {
                // frequency indexes the weekdays array by Calendar day numbers, 1 for Sunday
                // through 7 for Saturday, so 2 gives Monday in the default locale's language. A
                // null frequency throws, and so does a value outside the array's range.
                val weekDay = DateFormatSymbols(Locale.getDefault()).weekdays[frequency ?: throw IllegalArgumentException("Missing frequency")]
                return context.getString(
                    R.string.saving_scheduled_plan_weekly_description_format,
                    amountFormatted,
                    weekDay
                )
            }
            
            Frequency.MONTHLY -> {
                // lastDayOfMonth takes precedence, and frequency is not read in that case.
                if (lastDayOfMonth) {
                    return context.getString(
                        R.string.saving_scheduled_plan_monthly_last_day_format,
                        amountFormatted
                    )
                } else {
                    return context.getString(
                        R.string.saving_scheduled_plan_monthly_description_format,
                        amountFormatted,
                        frequency.toString()
                    )
                }
            }
            
            else ->
                return "Unknown frequency type ${frequencyType?.name} with $amountFormatted"
        
        }
    }
}
