package com.ralvivel.shared.payment.ui.composables.review

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    // Flips the remeasure flag and marks the constraint set dirty so the layout is measured again
    override fun invoke() {
        // Toggling rather than assigning true changes the value on every call, so each call
        // invalidates the readers of the flag.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
