package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.DetectionPipeline
import com.bribetra.dot.facecapture.ResultState

import kotlinx.coroutines.flow.update

class ResultUpdateCoroutine(
    val viewModel: FaceAutoCaptureCameraController,
    val update: DetectionPipeline.AnalysisResult
) {

    fun publish() {
        viewModel.mutableUiState.update { current ->
            val state = update.state

            val result = update.result
            val residue = update.residue

            val old = viewModel.uiState.value.items
            val results = update.items.map { ResultState.ResultStateBuilder.ResultItemMapper.map(it) }

            // the third property keeps its current value
            current.copy(state, result, residue = residue, items = old + results)
        }
    }

}
