/*
 * Holds the current capture state, which starts as a CameraPresenter built around this dispatcher,
 * and forwards events to the listener.
 */
package com.bribetra.dot.camera2

internal class ResultDispatcher(
    val state: GatedAnalyzer,
    private val listener: (CameraEvent) -> Unit
) {
    var current: CaptureState = CameraPresenter(this, PartialCaptureConfig())
        private set

    fun setCurrent(presenter: CaptureState) {
        current = presenter
    }

    fun dispatch(output: CameraEvent) {
        listener(output)
    }
}
