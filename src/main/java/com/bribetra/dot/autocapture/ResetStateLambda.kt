/*
 * Replaces the controller's UI state with a new result state holding only the READY event,
 * retrying compare-and-set until it succeeds.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.facecapture.ResultState

suspend fun resetState(stateHolder: FaceAutoCaptureCameraController) {
    val holder = stateHolder.mutableUiState
    while (true) {
        val current = holder.value
        val newState = ResultState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>(
            events = setOf(ResultState.Event.READY)
        )
        // A failed swap means another writer changed the value, so the loop rereads and retries.
        if (holder.compareAndSet(current, newState)) break
    }
}
