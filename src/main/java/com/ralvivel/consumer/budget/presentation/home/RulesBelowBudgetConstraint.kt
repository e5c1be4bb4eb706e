/*
 * Constraint for the rules list: its top follows the bottom of the given budget card reference,
 * and its horizontal sides follow the parent's sides.
 */
package com.ralvivel.consumer.budget.presentation.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RulesBelowBudgetConstraint(
    private val budgetCard: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(budgetCard.bottom)

            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
