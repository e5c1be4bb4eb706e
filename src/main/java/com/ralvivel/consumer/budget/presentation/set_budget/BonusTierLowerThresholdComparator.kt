/*
 * Orders bonus tiers by ascending lowerThreshold, so a tier starting at 100 sorts before one
 * starting at 500.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import com.ralvivel.shared.loyalty.api.models.BudgetBonus

internal class BonusTierLowerThresholdComparator : Comparator<BudgetBonus.Tier> {

    override fun compare(
        a: BudgetBonus.Tier,
        b: BudgetBonus.Tier
    ): Int = compareValues(a.lowerThreshold, b.lowerThreshold)
}
