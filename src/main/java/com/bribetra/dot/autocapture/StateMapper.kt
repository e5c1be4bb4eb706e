package com.bribetra.dot.autocapture

object StateMapper {
    @JvmStatic
    fun mapState(state: AutoCaptureState2): AutoCaptureEvent {
        return when (state) {
            is AutoCaptureSnapshot -> AutoCaptureState(
                state.sensorConfig, state.imageConfig.currentPhase(), state.faceDetection, null,
                state.completedItems
            )
            IdleState -> EmptyCallbackAction
        }
    }
}

fun AutoCaptureState2.mapState(): AutoCaptureEvent = StateMapper.mapState(this)
