package com.ralvivel.consumer.budget.presentation.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Toggling this state causes a new measure pass; the constraint set is marked dirty as well.
 */
class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // The value itself carries no meaning; flipping it changes it on every call so readers are
        // invalidated.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the set dirty so the next measure does not reuse the old constraints.
        constraintSet.setKnownDirty(true)
    }
}
