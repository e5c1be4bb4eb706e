/*
 * Snapshots the constraints of a ConstraintLayout scope each time this object is invoked as a
 * function, and routes each snapshot either into the start and end states or into the channel.
 */
package com.ralvivel.consumer.fundraising.contribute

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ContributeScreenConstraintUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet?>,
) : () -> Unit {

    override fun invoke() {
        update()
    }

    // The first constraint set initializes both states; later ones are sent through the channel.
    fun update() {
        val constraint = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = constraint
            // Both states hold the same instance until a later set arrives.
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot accept the set, the returned failure
            // is ignored and the set is dropped.
            channel.trySend(constraint)
        }
    }
}
