package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.Analytics2
import com.bribetra.dot.facecapture.EventSink
import java.util.UUID

internal class LivenessSession(
    val frameProcessor: SourceHolder,
    val eventBus: EventSink,
    val statisticsRecorder: Analytics2
) {
    /**
     * Each new session gets a fresh random id and starts unfinished.
     */
    val sessionId = UUID.randomUUID().toString()
    var started = false
}
