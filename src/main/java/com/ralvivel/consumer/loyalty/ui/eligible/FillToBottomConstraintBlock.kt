/*
 * Stretches a composable from the parent's top down to the top of the given bottom layout
 * reference.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FillToBottomConstraintBlock(private val bottomLayoutRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(bottomLayoutRef.top)
        // fillToConstraints makes the height equal the gap between the two anchors.
        constrainScope.height = Dimension.fillToConstraints
    }
}
