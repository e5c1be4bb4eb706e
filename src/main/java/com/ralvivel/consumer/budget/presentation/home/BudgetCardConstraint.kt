/*
 * Anchors the budget card to the parent's top edge and links both its horizontal sides to the
 * parent's sides.
 */
package com.ralvivel.consumer.budget.presentation.home

import androidx.constraintlayout.compose.ConstrainScope

internal object BudgetCardConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
