package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.CaptureSettings
import com.bribetra.dot.facecapture.EventRepository
import java.util.UUID

class LivenessSession(
    val listener: EventLogger,
    val repository: EventRepository,
    val settings: CaptureSettings
) {
    /**
     * Each new session gets a fresh random id and starts unfinished.
     */
    val sessionId = UUID.randomUUID().toString()
    var finished = false
}
