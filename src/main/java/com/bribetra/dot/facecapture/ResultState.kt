package com.bribetra.dot.facecapture

/**
 * The state that a MagnifEye liveness analyzer shows its fragment: the last frame's status and detection, the
 * result once there is one, and the events that the fragment acts on and then consumes.
 */
data class ResultState<DETECTION, RESULT>(
    val status: LivenessStatus = LivenessStatus.READY,
    val result: RESULT? = null,
    val isActive: Boolean = false,
    val detection: DETECTION? = null,
    val events: Set<Event> = emptySet(),
) {
    val isCandidateSelection: Boolean
        get() = status == LivenessStatus.CANDIDATE_SELECTION

    /** While the eye animation runs after the face's candidate, the user is asked to centre an eye. */
    val isEyeCentering: Boolean
        get() = status == LivenessStatus.CAN_CLOSE_NOW

    override fun toString(): String = ""

    enum class Event(val isOutOfScreen: Boolean) {
        STARTED(true),
        READY(false),
        RESET_ANIMATION(false),
        START_ANIMATION(false),
        ZOOM(false),
        FINISHED(false);

        internal object ResultItemMapper {
            fun map(item: DetectionPipeline.AnalysisResult.StateUpdateItem): Event = when (item) {
                DetectionPipeline.AnalysisResult.StateUpdateItem.CANDIDATE_FOUND -> START_ANIMATION
                DetectionPipeline.AnalysisResult.StateUpdateItem.LIVENESS_EVALUATED -> FINISHED
            }
        }
    }
}
