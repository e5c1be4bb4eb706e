/*
 * Pins a composable's bottom edge to its ConstraintLayout parent's bottom, as a reusable
 * constrainAs block.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import androidx.constraintlayout.compose.ConstrainScope

object BottomToParentBottomConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = constrainAs.run {
        bottom.linkTo(parent.bottom)
    }
}
