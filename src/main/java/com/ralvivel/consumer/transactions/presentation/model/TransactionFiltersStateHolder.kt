/*
 * Holds editable Compose state copies of the filters while the user adjusts them, and builds a new
 * TransactionFilters from them in toFilters. Each field starts from the initial filters, and
 * hasUnappliedChanges compares against those same values. Only one category is kept at a time: the
 * first initial category is taken, and toFilters emits at most one.
 */
package com.ralvivel.consumer.transactions.presentation.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.ralvivel.consumer.transactions.domain.usecase.ValidatePeriodFilterUseCase

class TransactionFiltersStateHolder(
    private val initialFilters: TransactionFilters,
    private val validatePeriodFilterUseCase: ValidatePeriodFilterUseCase = ValidatePeriodFilterUseCase()
) {

    var direction by mutableStateOf(initialFilters.direction)

    var period by mutableStateOf(initialFilters.period)

    /**
     * Categories after the first in initialFilters are dropped and also ignored by
     * hasUnappliedChanges, so an initial list of two reads as unchanged.
     */
    var selectedCategory by mutableStateOf(initialFilters.categories.firstOrNull())

    val hasActiveFilters: Boolean
        get() = direction != null || period != null || selectedCategory != null

    val hasUnappliedChanges: Boolean
        get() {
            if (direction != initialFilters.direction) return true
            if (period != initialFilters.period) return true
            val initialCategory = initialFilters.categories.firstOrNull()
            if (selectedCategory != initialCategory) return true
            return false
        }

    fun isCategorySelected(category: TransactionCategory): Boolean {
        return selectedCategory == category
    }

    /**
     * Picking the selected category again clears it; the result tells whether any category is now
     * selected.
     */
    fun toggleCategory(category: TransactionCategory): Boolean {
        selectedCategory = if (selectedCategory == category) null else category
        return selectedCategory != null
    }

    /**
     * Same toggle rule as categories: returns true when the direction was set, false when it was
     * cleared.
     */
    fun toggleDirection(targetDirection: TransactionDirection): Boolean {
        val is_deselecting = direction == targetDirection
        direction = if (is_deselecting) null else targetDirection
        return !is_deselecting
    }

    fun clearAll() {
        direction = null
        period = null
        selectedCategory = null
    }

    /**
     * Null when no period is set; otherwise the use case's result for the current period.
     */
    fun validatePeriod(): ValidatePeriodFilterUseCase.ValidationResult? {
        return period?.let { validatePeriodFilterUseCase.execute(it) }
    }

    fun toFilters(): TransactionFilters {
        return TransactionFilters(
            direction = direction,
            period = period,
            categories = listOfNotNull(selectedCategory)
        )
    }
}

@Composable
fun rememberTransactionFiltersState(
    initialFilters: TransactionFilters
): TransactionFiltersStateHolder {
    // Keyed on initialFilters by data-class equality, so a new value builds a fresh holder and
    // discards unapplied edits.
    return remember(initialFilters) {
        TransactionFiltersStateHolder(initialFilters)
    }
}
