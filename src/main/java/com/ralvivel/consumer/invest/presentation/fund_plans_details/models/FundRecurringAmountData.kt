/*
 * A serializable holder for a recurring deposit: amount with currency, repeat frequency, weekday
 * or month day, time zone, IBAN and optional fund method.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details.models

import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills in omitted fields, such as WEEKLY
 * on SUNDAY.
 */
@Serializable
data class FundRecurringAmountData(
    val depositUnit: Long = 0L,
    val depositCurrency: String = "",
    val frequency: Frequency = Frequency.WEEKLY,
    val timeZone: String = "",
    val frequencyDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
    val frequencyDayOfMonth: Int = 1,
    val lastDayOfMonth: Boolean = false,
    val iban: String = "",
    val fundMethod: SavingConfiguration.FundMethod? = null
)
