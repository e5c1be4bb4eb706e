/*
 * Immutable applied filter set, where null or an empty list means that filter is off.
 */
package com.ralvivel.consumer.transactions.presentation.model

data class TransactionFilters(
	val direction: TransactionDirection? = null,
	val period: PeriodFilter? = null,
	val categories: List<TransactionCategory> = emptyList(),
) {
	/**
	 * One each for direction and period plus one per category, so OUTGOING, a period and two
	 * categories give 4.
	 */
	val activeFiltersCount: Int
		get() {
			var count = 0
			if (direction != null) count++
			if (period != null) count++
			count += categories.size
			return count
		}
}
