package com.bribetra.dot.facecapture

/**
 * Creates the detection history of one multi-range liveness session: the position of each detected face, in the
 * order of the frames, which the liveness result is built with.
 */
internal object SessionContextProvider {

    fun get(): AutoCaptureController = object : AutoCaptureController {
        private val records = mutableListOf<AutoCaptureController.DetectionHistory.DetectionRecord>()

        override fun onDetection(step: AutoCaptureController.DetectionStep) {
            records += AutoCaptureController.DetectionHistory.DetectionRecord(step.timestamp, step.position)
        }

        override fun getHistory() = AutoCaptureController.DetectionHistory(records.toList())
    }
}
