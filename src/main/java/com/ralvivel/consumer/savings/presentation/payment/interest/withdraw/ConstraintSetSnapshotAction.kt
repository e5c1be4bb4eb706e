/*
 * Snapshots the current constraints of a ConstraintLayoutScope as a RawConstraintSet on each call.
 * The first call seeds the start and end states, and later snapshots go to the channel for a
 * consumer.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    override fun invoke() {
        val set = RawConstraintSet(
            scope.containerObject.clone(),
        )

        // The first snapshot initializes both states; later ones are sent to the channel.
        if (start.value == null || end.value == null) {
            start.value = set
            // End holds the same set as start, so both states begin equal.
            end.value = start.value
        } else {
            // trySend never suspends, and its ignored result means a snapshot the channel cannot
            // accept is dropped.
            channel.trySend(set)
        }
    }
}
