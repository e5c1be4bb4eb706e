package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val clone = scope.containerObject.clone()

        val state = RawConstraintSet(clone)
        // The first snapshot seeds both states; later snapshots go to the channel.
        if (start.value == null || end.value == null) {
            start.value = state
            // end takes start's instance, so both states hold the same RawConstraintSet until
            // either is reassigned.
            end.value = start.value
        } else {
            // trySend never suspends; if the channel is full or closed, this snapshot is dropped
            // without error.
            channel.trySend(state)
        }
    }
}
