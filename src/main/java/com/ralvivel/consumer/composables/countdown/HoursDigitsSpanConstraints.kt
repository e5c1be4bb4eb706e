/*
 * Constraint block that places an element right after hoursDigits and centres it vertically by
 * linking top and bottom to that reference.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HoursDigitsSpanConstraints(private val hoursDigits: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(hoursDigits.top)
        constrainAs.bottom.linkTo(hoursDigits.bottom)
        constrainAs.start.linkTo(hoursDigits.end)
    }
}
