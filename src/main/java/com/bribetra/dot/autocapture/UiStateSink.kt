package com.bribetra.dot.autocapture

/**
 * Receives each state that a multi-range liveness capture posts.
 */
fun interface UiStateSink {

    fun handleUiState(state: MultiRangeLivenessState)
}
