/*
 * Builds AutoCaptureProcessor instances from a FaceAutoCaptureController.Configuration by mapping
 * its fields onto the processor's constructor arguments. createController wraps the processor in a
 * SessionController together with session metrics and a session observer. It also creates its own
 * frame evaluator, sharpness comparator, preview capture session and optional video storage.
 * createControllerWithCallback returns a bare processor, and the caller supplies the
 * frame-comparison callback and the capture controller. Both paths read
 * FaceLiteRuntime.components.faceEngine.value and build a detector from it for the cropper.
 */
package com.bribetra.dot.autocapture

import androidx.camera.video.Recorder
import com.bribetra.dot.bridge.DetectorFactory
import com.bribetra.dot.bridge.SamExtractorFactory
import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.camera2.FrameDimensions
import com.bribetra.dot.camera2.PreviewSessionFactory
import com.bribetra.dot.camera2.RecorderFactory
import com.bribetra.dot.camera3.CropperFactory
import com.bribetra.dot.camera3.JpegEncoder
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureController
import com.bribetra.dot.face.lite.detection.FaceDetectorFactory
import com.bribetra.dot.facecapture.SessionMetrics
import com.bribetra.dot.facecapture.EventSinkFactory
import com.bribetra.dot.facecapture.FaceTracker
import com.bribetra.dot.facecapture.ThreadPools
import com.bribetra.dot.facecapture.SessionObserverFactory
import com.bribetra.dot.support.FrameIntervalTimer

/**
 * Holds no state of its own: each call assembles a new object graph, apart from the pieces
 * obtained from shared factories and runtime components.
 */
internal object AutoCaptureFactory {

    /**
     * storageProvider is null whenever recorder is null, so no video recorder is created in that
     * case. The faceTracker passed in is used as is, and the metrics come from
     * SessionMetrics.instance().
     */
    fun createController(
        configuration: FaceAutoCaptureController.Configuration,
        recorder: Recorder?,
        dimensions: FrameDimensions?,
        faceTracker: FaceTracker
    ): SessionController {

        // The same detectionNormalizedRectangle goes to three places: the frame evaluator, the
        // preview session and the cropper. A change to that value therefore affects detection,
        // preview and cropping together.
        return SessionController(
            AutoCaptureProcessor(
                context = configuration.context,
                minStableFrames = configuration.minValidFramesInRowToStartCandidateSelection,
                minDurationMillis = configuration.candidateSelectionDurationMillis,
                frameAnalyzer = DefaultFrameEvaluator(
                    configuration.detectionNormalizedRectangle,
                    SamExtractorFactory.createExtractor(FaceLiteRuntime.components.faceEngine.value),
                    FaceDetectorFactory.create(),
                    ValidatorHolder(configuration.validators)
                ),
                storageProvider = recorder?.let { RecorderFactory.createVideoRecorder(it) },
                callback = FaceSharpnessComparator(),
                jpegEncoder = JpegEncoder(),
                captureController = PreviewSessionFactory.INSTANCE.createSession(
                    configuration.sessionToken,
                    dimensions,
                    configuration.detectionNormalizedRectangle
                ),
                faceRepository = EventSinkFactory.create(),
                timer = FrameIntervalTimer(),
                faceTracker = faceTracker,
                frameCropper = CropperFactory.create(
                    DetectorFactory.createDetector(FaceLiteRuntime.components.faceEngine.value),
                    configuration.detectionNormalizedRectangle
                ),
            ),
            SessionMetrics.instance(),
            SessionObserverFactory.create()
        )
    }

    @JvmStatic
    fun createControllerWithCallback(
        configuration: FaceAutoCaptureController.Configuration,
        callback: (FrameInput, FrameInput) -> Boolean,
        captureController: CaptureController
    ): AutoCaptureProcessor {
        // Context, minStableFrames, minDurationMillis, encoder, event sink, timer and cropper are
        // built the same way as in createController. The two paths differ only in analyzer,
        // storage, callback, capture controller and tracker, and in the SessionController wrapper.
        return AutoCaptureProcessor(
            context = configuration.context,
            minStableFrames = configuration.minValidFramesInRowToStartCandidateSelection,
            minDurationMillis = configuration.candidateSelectionDurationMillis,
            frameAnalyzer = DetectorSessions.createSession(
                configuration.detectionNormalizedRectangle,
                configuration.validators
            ),
            storageProvider = null,
            callback = callback,
            jpegEncoder = JpegEncoder(),
            captureController = captureController,
            faceRepository = EventSinkFactory.create(),
            timer = FrameIntervalTimer(),
            faceTracker = ThreadPools.instance.default(),
            frameCropper = CropperFactory.create(
                DetectorFactory.createDetector(FaceLiteRuntime.components.faceEngine.value),
                configuration.detectionNormalizedRectangle
            ),
        )
    }

}
