package com.bribetra.dot.autocapture

import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.facecapture.DetectionPipeline
import com.bribetra.dot.facecapture.DetectionPipeline.AnalysisInput
import com.bribetra.dot.facecapture.DetectionPipeline.AnalysisResult
import com.bribetra.dot.facecapture.EventSink
import com.bribetra.dot.facecapture.Metrics
import com.bribetra.dot.facecapture.ProcessorAdapter
import com.bribetra.dot.facecapture.ResultState2
import com.bribetra.dot.facecapture.ScoreRange
import com.bribetra.dot.facecapture.TimedSnapshot
import com.bribetra.dot.support.Counter
import java.util.UUID

internal class LivenessFrameAnalyzer(
    private val delegate: ProcessorAdapter,
    private val metrics: Metrics,
    private val sink: EventSink
) : DetectionPipeline {

    private val sessionId = UUID.randomUUID().toString()
    private var started = false
    private var readyNotified = false
    private var finishedNotified = false

    override fun analyze(input: AnalysisInput): AnalysisResult {
        if (!started) {
            metrics.start()
            sink.emit(EventSink.Event.SessionStarted(EventSink.Feature.MAGNIFEYE_LIVENESS, sessionId))
            started = true
        }

        metrics.addTimestamp(Counter.Timestamp(input.timestamp))
        val result = delegate.process(input)

        if (!readyNotified && result.state == ResultState2.READY) {
            metrics.markReady()
            readyNotified = true
        }

        if (!finishedNotified) {
            val state = result.state
            if (state == ResultState2.FINISHED || state == ResultState2.ABORTED) {
                metrics.markFinished()
                finishedNotified = true
            }
        }

        if (result.payload != null) {
            val r = result.payload!! as MagnifEyeLivenessResult
            val sample = TimedSnapshot.Sample(
                ScoreRange(
                    r.face.confidence,
                    ScoreRange.Bounds(
                        r.face.imageParameters.brightness,
                        r.face.imageParameters.sharpness
                    )
                )
            )
            metrics.addSample(sample)

            val snapshot = metrics.snapshot()
            val event = EventSink.Event.MetricsReported(EventSink.Feature.MAGNIFEYE_LIVENESS, sessionId, snapshot)
            sink.emit(event)
        }

        return result
    }

    override fun close() {
        delegate.close()
    }

    override fun reset() {
        delegate.reset()
    }
}
