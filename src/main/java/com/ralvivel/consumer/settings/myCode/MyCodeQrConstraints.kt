/*
 * Supplies a ConstraintLayout constraint block, usable as a lambda, that places an element between
 * a given container's bottom and the parent's bottom, spanning the parent's full width.
 */
package com.ralvivel.consumer.settings.myCode

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MyCodeQrConstraints(
    private val qrContainer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constraintReference: ConstrainScope) {
        constraintReference.top.linkTo(qrContainer.bottom)
        constraintReference.bottom.linkTo(constraintReference.parent.bottom)
        constraintReference.start.linkTo(constraintReference.parent.start)
        constraintReference.end.linkTo(constraintReference.parent.end)
    }
}
