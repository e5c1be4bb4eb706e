/*
 * Sorts numbers ascending by their Long value, so fractions drop and 2.9 compares equal to 2.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

internal class BudgetOptionComparator : Comparator<Number> {

    override fun compare(
        a: Number,
        b: Number
    ): Int = compareValues(a.toLong(), b.toLong())
}
