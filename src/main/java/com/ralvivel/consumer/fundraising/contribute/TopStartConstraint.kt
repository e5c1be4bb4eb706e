/*
 * Pins a composable to its parent's top-start corner as a reusable ConstraintLayout constraint
 * block.
 */
package com.ralvivel.consumer.fundraising.contribute

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartConstraint : (ConstrainScope) -> Unit {
    /**
     * run makes ConstrainScope members such as parent usable unqualified.
     */
    override fun invoke(constraints: ConstrainScope) = constraints.run {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}
