/*
 * Constraint block that places an element right after minutesDigits and centres it vertically by
 * linking top and bottom to that reference's edges.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MinutesDigitsSpanConstraints(private val minutesDigits: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(minutesDigits.top)
        constrainAs.bottom.linkTo(minutesDigits.bottom)
        constrainAs.start.linkTo(minutesDigits.end)
    }
}
