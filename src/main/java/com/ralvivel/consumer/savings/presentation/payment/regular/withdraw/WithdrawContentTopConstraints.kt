package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Stretches the content from the top of the parent down to the top of the bottom anchor
internal class WithdrawContentTopConstraints(
    private val anchorBottom: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(anchorBottom.top)
        // Content takes exactly the space between parent top and the anchor, not its own measured
        // height.
        constrainAs.height = Dimension.fillToConstraints
    }
}
