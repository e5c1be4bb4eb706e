/*
 * Publishes one pipeline analysis result into the controller's UI state. State, payload and
 * detection are replaced, and the result's items are mapped to events and appended after the
 * existing events.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.facecapture.DetectionPipeline
import com.bribetra.dot.facecapture.ResultState

import kotlinx.coroutines.flow.update

internal class ResultUpdateCoroutine(
    val viewModel: FaceAutoCaptureCameraController,
    val update: DetectionPipeline.AnalysisResult<FaceAutoCaptureDetection, MagnifEyeLivenessResult>
) {

    fun publish() {
        viewModel.mutableUiState.update { current ->
            val state = update.state

            val result = update.payload
            val residue = update.face

            // Existing events keep their order and new ones follow them, so a result with no items
            // leaves the list unchanged.
            val old = viewModel.uiState.value.events
            val results = update.items.map { ResultState.Event.ResultItemMapper.map(it) }

            // the third property keeps its current value
            current.copy(state, result, detection = residue, events = old + results)
        }
    }

}
