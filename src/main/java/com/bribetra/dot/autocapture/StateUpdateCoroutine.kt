/*
 * Publishes a RectScale by replacing the controller's mutableResult value with it.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.RectScale

import kotlinx.coroutines.flow.update

class StateUpdateCoroutine (
    val viewModel: FaceAutoCaptureCameraController,
    val state: RectScale
) {
    fun publish() {
        viewModel.mutableResult.update { state }
    }
}
