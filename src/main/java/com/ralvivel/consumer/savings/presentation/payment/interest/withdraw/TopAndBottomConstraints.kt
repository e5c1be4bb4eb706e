/*
 * Builds a constrainAs block that stretches a composable from the parent's top down to the top of
 * anchorBottom.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TopAndBottomConstraints(
    private val anchorBottom: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = constrainAs.run {
        top.linkTo(parent.top)
        bottom.linkTo(anchorBottom.top)
        // Without fillToConstraints the height would wrap content instead of filling the space
        // between both links.
        height = Dimension.fillToConstraints
    }
}
