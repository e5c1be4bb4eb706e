/*
 * Constraint for the arrow box: its top follows the budget card's bottom, its bottom follows the
 * rules list's top, and its sides follow the parent, which places the box in the gap between the
 * two.
 */
package com.ralvivel.consumer.budget.presentation.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RulesConstraint(
    private val budgetCard: ConstrainedLayoutReference,
    private val rules: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(budgetCard.bottom)
            bottom.linkTo(rules.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
