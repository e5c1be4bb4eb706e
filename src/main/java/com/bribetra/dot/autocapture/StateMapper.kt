package com.bribetra.dot.autocapture

object StateMapper {
    @JvmStatic
    fun mapState(state: AutoCaptureState2): AutoCaptureEvent {
        return when (state) {
            is AutoCaptureSnapshot -> AutoCaptureState(
                state.sensorConfig, state.imageConfig.resolve(), state.faceDetection, null,
                state.completedItems
            )
            IdleState -> EmptyCallbackAction
        }
    }
}
