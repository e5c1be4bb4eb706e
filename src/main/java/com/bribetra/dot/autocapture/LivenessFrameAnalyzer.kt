/*
 * Wraps a ProcessorAdapter so that metrics are recorded and events are emitted around each
 * processed frame. The first process call resets the metrics and emits SessionStarted with a
 * random per-instance session id. Every call records the frame timestamp and then delegates.
 * Metrics start once, on the first READY result, and stop once, on the first FINISHED or ABORTED
 * result. Any result carrying a payload adds a sample and emits a MetricsReported snapshot.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.facecapture.DetectionPipeline
import com.bribetra.dot.facecapture.DetectionPipeline.AnalysisInput
import com.bribetra.dot.facecapture.DetectionPipeline.AnalysisResult
import com.bribetra.dot.facecapture.EventSink
import com.bribetra.dot.facecapture.Metrics
import com.bribetra.dot.facecapture.ProcessorAdapter
import com.bribetra.dot.facecapture.LivenessStatus
import com.bribetra.dot.facecapture.ScoreRange
import com.bribetra.dot.facecapture.TimedSnapshot
import com.bribetra.dot.support.Counter
import java.util.UUID

internal class LivenessFrameAnalyzer(
    internal val delegate: ProcessorAdapter<BgraRawImage?, FaceDetector.Face, FaceAutoCaptureDetection, MagnifEyeLivenessResult>,
    private val metrics: Metrics,
    private val sink: EventSink
) : DetectionPipeline<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult> {

    /**
     * Generated once per instance and reused in every event this analyzer emits.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * These three flags are never cleared, not even by reset. So after the delegate is reset,
     * SessionStarted and the metrics start and stop do not fire again.
     */
    private var started = false
    private var readyNotified = false
    private var finishedNotified = false

    override fun process(input: AnalysisInput<BgraRawImage?>): AnalysisResult<FaceAutoCaptureDetection, MagnifEyeLivenessResult> {
        if (!started) {
            metrics.reset()
            sink.emit(EventSink.Event.SessionStarted(EventSink.Kind.LIVENESS, sessionId))
            started = true
        }

        // The timestamp is recorded before delegating, so it is counted even for frames whose
        // result carries no payload.
        metrics.addEvent(Counter.Timestamp(input.timestamp))
        val result = delegate.process(input)

        // If frames 3 and 4 both return READY, metrics.start runs only on frame 3.
        if (!readyNotified && result.state == LivenessStatus.READY) {
            metrics.start()
            readyNotified = true
        }

        if (!finishedNotified) {
            val state = result.state
            // Only the first FINISHED or ABORTED result stops the metrics; later terminal results
            // are ignored.
            if (state == LivenessStatus.FINISHED || state == LivenessStatus.ABORTED) {
                metrics.stop()
                finishedNotified = true
            }
        }

        // This reporting is independent of the flags, so every frame with a payload emits,
        // including frames after the finished state.
        if (result.payload != null) {
            val livenessResult = result.payload!!
            val sample = TimedSnapshot.Sample(
                ScoreRange(
                    livenessResult.face.confidence,
                    ScoreRange.Bounds(
                        livenessResult.face.imageParameters.brightness,
                        livenessResult.face.imageParameters.sharpness
                    )
                )
            )
            metrics.setSample(sample)

            // The snapshot is built after setSample, so it already includes this frame's
            // confidence, brightness and sharpness.
            val snapshot = metrics.build()
            val event = EventSink.Event.MetricsReported(EventSink.Kind.LIVENESS, sessionId, snapshot)
            sink.emit(event)
        }

        return result
    }

    override fun close() {
        delegate.close()
    }

    /**
     * This only forwards to the delegate; the session id and the flags keep their values.
     */
    override fun reset() {
        delegate.reset()
    }
}
