/*
 * Constraint block that anchors an element to the parent's top and starts it at the hoursColon
 * reference's end.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HoursColonConstraints(private val hoursColon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Only top and start are linked, leaving bottom and end free.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(hoursColon.end)
    }
}
