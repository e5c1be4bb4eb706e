package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCaptureAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // Each call builds a new RawConstraintSet from the scope's current container object.
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // On the first capture, or after either state is cleared, start and end share one set;
        // later sets go through the channel.
        if (start.value == null || end.value == null) {
            start.value = rawConstraintSet
            end.value = start.value
        } else {
            // trySend never suspends and its result is ignored, so a full or closed channel drops
            // this set.
            channel.trySend(rawConstraintSet)
        }
    }
}
