/*
 * Constraint block that puts an element directly under minutesDigits and makes it exactly as wide
 * as that reference.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MinutesDigitsFillConstraints(private val minutesDigits: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(minutesDigits.bottom)
        constrainAs.start.linkTo(minutesDigits.start)
        constrainAs.end.linkTo(minutesDigits.end)
        // Without fillToConstraints the element would wrap its content and sit centred between the
        // start and end links.
        constrainAs.width = Dimension.fillToConstraints
    }
}
