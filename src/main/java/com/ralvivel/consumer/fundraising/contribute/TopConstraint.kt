/*
 * Constraint lambda that pins a child to the parent's top edge and links its start and end to the
 * parent; it holds no state, so it is a singleton object.
 */
package com.ralvivel.consumer.fundraising.contribute

import androidx.constraintlayout.compose.ConstrainScope

internal object TopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
