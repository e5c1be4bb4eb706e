/*
 * A period selection keyed by mode, where year, month index and both dates default to null.
 */
package com.ralvivel.consumer.transactions.presentation.model

import java.time.LocalDate

data class PeriodFilter(
    val mode: PeriodMode,
    val year: Int? = null,
    val monthIndex: Int? = null,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
)
