/*
 * Receives timestamped face detection positions one step at a time and reports them back as a
 * history of records.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.face.commons.autocapture.DetectionPosition

interface AutoCaptureController {
    data class DetectionStep(
        val position: DetectionPosition,
        val timestamp: Long
    )

    data class DetectionHistory(
        val records: List<DetectionRecord>
    ) {
        data class DetectionRecord(
            val timestamp: Long,
            val position: DetectionPosition
        )
    }

    /**
     * Each step pairs a detection position with the timestamp it was taken at.
     */
    fun onDetection(step: DetectionStep)
    fun getHistory(): DetectionHistory
}
