/*
 * Constraint lambda that places a child directly below a given header reference and links its
 * start and end to the parent, which centers it horizontally.
 */
package com.ralvivel.consumer.fundraising.contribute

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Unlike TopConstraint, the top anchor comes from the supplied header, so each header needs its
 * own instance.
 */
internal class HeaderConstraint(
    private val header: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(header.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
