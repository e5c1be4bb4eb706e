/*
 * Constraint block that puts an element directly under hoursDigits and makes it exactly as wide as
 * that reference.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class HoursDigitsFillConstraints(private val hoursDigits: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(hoursDigits.bottom)
        constrainAs.start.linkTo(hoursDigits.start)
        constrainAs.end.linkTo(hoursDigits.end)
        // Without fillToConstraints the element would wrap its content and sit centred between the
        // start and end links.
        constrainAs.width = Dimension.fillToConstraints
    }
}
