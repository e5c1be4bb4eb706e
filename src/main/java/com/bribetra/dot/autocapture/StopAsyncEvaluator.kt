package com.bribetra.dot.autocapture

/**
 * What a capture fragment's stopAsync reads: the last event that the process posted, and the callbacks that wait
 * for it to stop (the next [EmptyCallbackAction]).
 */
internal class StopAsyncEvaluator {
    var lastState: AutoCaptureEvent? = null
    val pendingCallbacks = mutableListOf<() -> Unit>()
}
