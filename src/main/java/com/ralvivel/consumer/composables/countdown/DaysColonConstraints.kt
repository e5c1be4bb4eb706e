/*
 * Implements a ConstrainScope lambda, so it can be passed wherever constrainAs expects one,
 * placing an element at the parent's top right after daysColon.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DaysColonConstraints(private val daysColon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Bottom and end stay unlinked, so nothing stretches the element vertically or horizontally.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(daysColon.end)
    }
}
