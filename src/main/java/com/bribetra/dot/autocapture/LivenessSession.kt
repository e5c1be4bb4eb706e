/*
 * Holds the frame source, event sink and metrics recorder for one liveness session.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.SessionMetrics
import com.bribetra.dot.facecapture.EventSink
import java.util.UUID

internal class LivenessSession(
    val frameProcessor: SourceHolder,
    val eventBus: EventSink,
    val statisticsRecorder: SessionMetrics
) {
    /**
     * A fresh random UUID is made per instance.
     */
    val sessionId = UUID.randomUUID().toString()
    /**
     * Starts false, and this class never sets it.
     */
    var started = false
}
