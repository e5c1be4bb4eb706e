/*
 * Bundles a recurring deposit's amount, currency, schedule, IBAN and funding method into one
 * serializable value.
 */
package com.ralvivel.consumer.invest.domain.models

import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so an instance built with no arguments runs weekly on Sunday, day 1 of
 * the month.
 */
@Serializable
data class RecurringAmountData(
    val depositUnit: Long = 0,
    val depositCurrency: String = "",
    val frequency: Frequency? = Frequency.WEEKLY,
    val timeZone: String = "",
    val frequencyDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
    val frequencyDayOfMonth: Int = 1,
    val lastDayOfMonth: Boolean = false,
    val iban: String = "",
    val fundMethod: SavingConfiguration.FundMethod? = null,
)
