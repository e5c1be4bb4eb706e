package com.bribetra.dot.autocapture

import android.os.Handler
import android.os.Looper

/**
 * Handles UI state dispatching on the main thread
 */
internal class UiStateDispatcher(private val delegate: UiStateSink) : UiStateSink {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun handleUiState(state: MultiRangeLivenessState) {
        mainHandler.post { delegate.handleUiState(state) }
    }
}
