/*
 * Records every detection step in arrival order, duplicates included, and turns them into a
 * history on request.
 */
package com.bribetra.dot.facecapture

internal class ChallengeCollector : AutoCaptureController {

    private val events = mutableListOf<AutoCaptureController.DetectionStep>()

    override fun onDetection(step: AutoCaptureController.DetectionStep) {
        events += step
    }

    override fun getHistory(): AutoCaptureController.DetectionHistory {
        // Builds a new record list on each call and keeps only the timestamp and position; the
        // stored steps stay in place.
        val records = events.map {
            AutoCaptureController.DetectionHistory.DetectionRecord(
                it.timestamp,
                it.position,
            )
        }
        return AutoCaptureController.DetectionHistory(records)
    }
}
