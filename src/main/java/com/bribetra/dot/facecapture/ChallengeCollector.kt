package com.bribetra.dot.facecapture

internal class ChallengeCollector : AutoCaptureController {

    private val events = mutableListOf<AutoCaptureController.DetectionStep>()

    override fun onDetection(step: AutoCaptureController.DetectionStep) {
        events += step
    }

    override fun getDetectionHistory(): AutoCaptureController.DetectionHistory {
        val records = events.map {
            AutoCaptureController.DetectionHistory.DetectionRecord(
                it.getTimestamp(),
                it.getPptPosition(),
            )
        }
        return AutoCaptureController.DetectionHistory(records)
    }
}
