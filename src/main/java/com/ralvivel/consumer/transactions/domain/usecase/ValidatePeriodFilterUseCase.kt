/*
 * Checks whether a period filter starts more than three years before today by turning each filter
 * mode into a start date and comparing it with that limit. A custom period with no start date
 * always passes.
 */
package com.ralvivel.consumer.transactions.domain.usecase

import com.ralvivel.consumer.transactions.presentation.model.PeriodFilter
import com.ralvivel.consumer.transactions.presentation.model.PeriodMode
import java.time.LocalDate
import javax.inject.Inject

class ValidatePeriodFilterUseCase @Inject constructor() {

    sealed class ValidationResult {
        data object Valid : ValidationResult()
        data class Invalid(val yearLimit: Long) : ValidationResult()
    }

    fun execute(period: PeriodFilter): ValidationResult {
        val currentYear = LocalDate.now()

        val yearLimit = currentYear.minusYears(THREE_YEAR_LIMIT)

        val selectedStart = when (period.mode) {
            PeriodMode.YEAR -> LocalDate.of(period.year ?: currentYear.year, 1, 1)

            // monthIndex is zero-based, so 0 means January. A missing month falls back to January
            // of the chosen year.
            PeriodMode.MONTH -> LocalDate.of(
                period.year ?: currentYear.year,
                (period.monthIndex ?: 0) + 1,
                1
            )

            PeriodMode.CUSTOM -> {
                period.startDate ?: return ValidationResult.Valid
            }
        }

        // A start exactly on the limit passes. A YEAR filter for the year three back from now
        // fails unless today is January 1, because that year's January 1 lies before the limit.
        val isAfter = selectedStart.isBefore(yearLimit)

        if (isAfter) {
            return ValidationResult.Invalid(THREE_YEAR_LIMIT)
        }

        return ValidationResult.Valid
    }

    companion object {
        private const val THREE_YEAR_LIMIT = 3L
    }
}
