package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.FrameAnalyzer
import kotlinx.coroutines.flow.StateFlow

/**
 * The camera's frame analyzer of a MagnifEye liveness fragment: it shows its state ([uiState]) and, once the preview's
 * size is known, the rectangle and scale of the face's placeholder ([result]); the fragment starts and stops it,
 * consumes the events that it has acted on, and tells it when the eye animation has ended.
 */
interface FaceAutoCaptureAnalyzer<STATE> : FrameAnalyzer {

    val uiState: StateFlow<STATE>

    val result: StateFlow<RectScale?>

    fun start()

    fun stop(onStopped: () -> Unit)

    fun consumeEvent(event: ResultState.Event)

    fun onAnimationFinished()
}
