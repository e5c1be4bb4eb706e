/*
 * Turns the scope's current constraints into a RawConstraintSet after composition and routes it
 * either to the start and end states or to the channel.
 */
package com.ralvivel.consumer.budget.presentation.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

/**
 * Stores the first constraint set as start and end, then sends later ones through the channel.
 */
class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val constraintSet = with(scope) {
            // Cloning keeps the stored set independent of the scope's container, which the next
            // composition resets and rebuilds.
            RawConstraintSet(containerObject.clone())
        }
        // If either state is null, both states get the same new set.
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot take the set, the result is ignored
            // and that set is dropped.
            channel.trySend(constraintSet)
        }
    }
}
