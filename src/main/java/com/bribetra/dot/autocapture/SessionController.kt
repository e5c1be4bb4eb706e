/*
 * Wraps an AutoCaptureProcessor so that processed frames also feed session metrics and emit
 * session events under one random session ID. On the first process call it cancels the tracker and
 * emits SessionStarted. After that, each call records the frame timestamp and delegates to the
 * processor. When the returned state carries a frame with a face, it builds a score from
 * confidence, brightness and sharpness, then emits a SessionResult snapshot.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.support.Counter
import com.bribetra.dot.facecapture.SessionMetrics
import com.bribetra.dot.facecapture.EventSink
import com.bribetra.dot.facecapture.ScoreRange
import com.bribetra.dot.facecapture.Session
import java.util.UUID

class SessionController(
    val processor: AutoCaptureProcessor,
    val tracker: SessionMetrics,
    val sink: EventSink
) : AutoCaptureStep {
    val sessionId = UUID.randomUUID().toString()
    /**
     * Becomes true once the first process call has cancelled the tracker and emitted
     * SessionStarted, so those steps run once per instance.
     */
    var started = false

    override fun process(captureFrame: CaptureFrame): DetectionState {
        if (!started) {
            tracker.cancel()
            sink.emit(EventSink.Event.SessionStarted(EventSink.Kind.SESSION, sessionId))
            started = true
        }
        // The timestamp is recorded before delegating, so it is counted even if the processor or
        // the face check below throws.
        tracker.addEvent(Counter.Timestamp(captureFrame.timestamp))
        val state = processor.process(captureFrame)
        val capture = state.frame
        // A state with no frame passes through unchanged, with no metrics or events.
        if (capture != null) {
            val face = capture.face
            if (face != null) {
                val score = ScoreRange(
                    face.confidence,
                    ScoreRange.Bounds(
                        face.imageParameters.brightness,
                        face.imageParameters.sharpness
                    )
                )
                // Credentials are stored before the snapshot is taken, so the snapshot is read
                // after this frame's score is set.
                tracker.setCredentials(Session.Credential(score))
                val result = tracker.snapshot()
                sink.emit(
                    EventSink.Event.SessionResult(
                        EventSink.Kind.SESSION,
                        sessionId,
                        result
                    )
                )
            } else {
                // A frame without a face ends the call with IllegalArgumentException, whose
                // message is decoded from bytes, so the state is not returned.
                val base = "98".toInt()
                throw IllegalArgumentException(
                    byteArrayOf(
                        (base - 16).toByte(), (base + 3).toByte(), (base + 15).toByte(), (base + 19).toByte(),
                        (base + 7).toByte(), (base + 16).toByte(), (base + 3).toByte(), (base + 2).toByte(),
                        (base - 66).toByte(), (base + 20).toByte(), (base - 1).toByte(), (base + 10).toByte(),
                        (base + 19).toByte(), (base + 3).toByte(), (base - 66).toByte(), (base + 21).toByte(),
                        (base - 1).toByte(), (base + 17).toByte(), (base - 66).toByte(), (base + 12).toByte(),
                        (base + 19).toByte(), (base + 10).toByte(), (base + 10).toByte(), (base - 52).toByte()
                    ).decodeToString()
                )
            }
        }
        return state
    }

    /**
     * The result comes straight from the wrapped processor; this step adds nothing to it.
     */
    override fun getResult(): FrameData = processor.getResult()
}
