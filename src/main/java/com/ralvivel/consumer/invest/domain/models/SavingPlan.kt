/*
 * Holds one saving plan as an immutable value: title, optional image and goal, and a recurring
 * contribution schedule with funding flags.
 */
package com.ralvivel.consumer.invest.domain.models

import android.graphics.Bitmap
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import com.ralvivel.shared.core.api.models.Frequency

/**
 * All fields have defaults, so SavingPlan() is an empty EUR plan with day Sunday and day of month
 * 1, which can be filled in through copy().
 */
data class SavingPlan(
    val id: String = "",
    val title: String = "",
    val image: Bitmap? = null,
    val goal: Money? = null,
    val currency: String = "EUR",
    val recurringAmount: Money? = null,
    val recurringFrequency: Frequency? = null,
    val recurringDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
    val recurringDayOfMonth: Int = 1,
    val recurringLastDayOfMonth: Boolean = false,
    val fundMethod: InvestConfiguration.FundMethod? = null,
    val cashback: Boolean = false,
    val spareChange: Boolean = false,
    val override: Boolean = false
)
