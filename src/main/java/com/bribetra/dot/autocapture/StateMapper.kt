/*
 * Converts liveness states into AutoCaptureEvents for callers.
 */
package com.bribetra.dot.autocapture

object StateMapper {
    @JvmStatic
    fun mapState(state: MultiRangeLivenessState): AutoCaptureEvent {
        // Snapshots take their phase from imageConfig.currentPhase() and pass null as the fourth
        // argument.
        return when (state) {
            is AutoCaptureSnapshot -> AutoCaptureState(
                state.sensorConfig, state.imageConfig.currentPhase(), state.faceDetection, null,
                state.completedItems
            )
            IdleState -> EmptyCallbackAction
        }
    }
}

fun MultiRangeLivenessState.mapState(): AutoCaptureEvent = StateMapper.mapState(this)
