/*
 * Constraint block that places an element right after daysDigits and centres it vertically on it
 * by linking both top and bottom to that reference.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DaysDigitsConstraints(private val daysDigits: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(daysDigits.top)
        constrainAs.bottom.linkTo(daysDigits.bottom)
        constrainAs.start.linkTo(daysDigits.end)
    }
}
