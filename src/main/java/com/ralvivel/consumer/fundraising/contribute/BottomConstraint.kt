/*
 * Pins a ConstraintLayout child to the parent's bottom edge and links its start and end to the
 * parent's, which centers it horizontally.
 */
package com.ralvivel.consumer.fundraising.contribute

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
