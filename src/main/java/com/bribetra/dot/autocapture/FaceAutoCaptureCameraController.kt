/*
 * Connects camera frames to a face auto-capture pipeline and publishes what it finds as state
 * flows for the UI. Calls must come in order: updateFrame sets cropResult, startCapture reads it
 * to build the analyzer, and only then may start, analyze, resetAnalyzer or onAnimationFinished
 * run. Each call to analyze turns one ImageProxy into an AnalysisInput, runs it through the
 * analyzer and publishes the result from the coroutine scope. The frame work and the analyzer
 * calls run on cameraExecutor, and the state updates run on scope.
 */
package com.bribetra.dot.autocapture

import android.content.Context
import androidx.camera.core.ImageProxy
import androidx.camera.video.Recorder
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.camera.image.BgraRawImageFactory
import com.bribetra.dot.camera2.CallbackGate
import com.bribetra.dot.camera2.CameraCaptureController
import com.bribetra.dot.camera2.PreviewSessionFactory
import com.bribetra.dot.camera2.RecorderFactory
import com.bribetra.dot.camera3.JpegEncoder
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureController
import com.bribetra.dot.face.lite.autocapture.evaluate.BrightnessTooHighValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.BrightnessTooLowValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.DevicePitchTooHighValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceNotDetectedValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceOutOfBoundsValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SharpnessTooLowValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SizeTooLargeValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SizeTooSmallValidator
import com.bribetra.dot.facecapture.CropResult
import com.bribetra.dot.facecapture.DetectionPipeline
import com.bribetra.dot.facecapture.FaceAutoCaptureAnalyzer
import com.bribetra.dot.facecapture.MetricsProvider
import com.bribetra.dot.facecapture.PipelineContext
import com.bribetra.dot.facecapture.ProcessorAdapter
import com.bribetra.dot.facecapture.RectScale
import com.bribetra.dot.facecapture.ResultState
import com.bribetra.dot.facecapture.SessionObserverFactory
import com.bribetra.dot.facecapture.ThreadPools
import com.bribetra.dot.facecapture.ImageProcessorFactory
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageRotation
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.convertRatioToShorterSideToWidth
import com.bribetra.dot.support.RectangleFitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

/**
 * When videoCapture is null, no video recorder is built in startCapture. outputFileName may be
 * null and is handed to CaptureParams unchanged.
 */
class FaceAutoCaptureCameraController(
    callbackGate: CallbackGate,
    private val cameraExecutor: ExecutorService,
    scope: CoroutineScope,
    private val context: Context,
    private val imageSize: ImageSize,
    private val scaleType: CameraPreviewScaleType,
    private val outputFileName: String?,
    private val videoCapture: Recorder?
) : CameraCaptureController(callbackGate, scope, cameraExecutor), FaceAutoCaptureAnalyzer<ResultState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>> {

    /**
     * Internal so that helpers in this module that are given this controller can write it;
     * everything else reads it through uiState.
     */
    internal val mutableUiState = MutableStateFlow(ResultState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>())

    override val uiState: StateFlow<ResultState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>> = mutableUiState.asStateFlow()

    /**
     * Holds null until the first RectScale built by updateFrame is published.
     */
    internal val mutableResult = MutableStateFlow<RectScale?>(null)
    override val result: StateFlow<RectScale?> = mutableResult.asStateFlow()

    /**
     * Written by updateFrame and read by startCapture, so reading it before the first updateFrame
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cropResult: CropResult
    /**
     * Assigned by startCapture, which replaces any previous instance. analyze, resetAnalyzer and
     * onAnimationFinished all read it, so they throw if startCapture has not run yet.
     */
    private lateinit var analyzer: LivenessFrameAnalyzer

    /**
     * A frame is analysed only while settings reports started. The stop before processing and the
     * resume after it bracket the work. Every frame is closed and passed to pauseAsync, whether or
     * not it was analysed.
     */
    override fun analyze(imageProxy: ImageProxy) {
        if (settings.isStarted()) {
            settings.stop()

            // Turns the nanosecond camera timestamp into milliseconds by whole division, e.g.
            // 2_500_000_999 ns becomes 2500 ms.
            val timestamp = imageProxy.imageInfo.timestamp / TimeUnit.MILLISECONDS.toNanos(1)
            val bitmap = BgraRawImageFactory.create(imageProxy)

            // Each input carries the current tiltAngles and captureResult along with the BGRA
            // image and the proxy itself.
            val analysisInput = DetectionPipeline.AnalysisInput<BgraRawImage?>(
                timestamp,
                bitmap,
                tiltAngles,
                captureResult,
                imageProxy
            )
            val analysisResult = analyzer.process(analysisInput)

            val face = analysisResult.payload
            if (face != null) {
                // A liveness result also requests an asynchronous stop, alongside the resume below.
                settings.stopAsync {}
            }

            // The result is published from the coroutine scope rather than the camera thread.
            scope.launch {
                // launch returns at once, so settings.resume() below can run before this result is
                // published.
                ResultUpdateCoroutine(this@FaceAutoCaptureCameraController, analysisResult).publish()
            }

            settings.resume()
        }

        imageProxy.close()
        // The closed proxy is still passed on, wrapped together with this controller.
        settings.pauseAsync(AnalyzeFrameLambda(this, imageProxy))
    }

    /**
     * startCapture must already have assigned the analyzer. The reset is queued on cameraExecutor,
     * the same executor onAnimationFinished uses.
     */
    override fun start() {
        cameraExecutor.execute(this::resetAnalyzer)

        // Marks the UI active and adds the STARTED event to the existing events.
        mutableUiState.update { it.copy(isActive = true, events = uiState.value.events + ResultState.Event.STARTED) }

        scope.launch {
            DelayedStateUpdateLambda(this@FaceAutoCaptureCameraController)()
        }
    }

    /**
     * Only forwards to settings; onStopped is handed over unchanged.
     */
    override fun stop(onStopped: () -> Unit) {
        settings.stopAsync(onStopped)
    }

    override fun onAnimationFinished() {
        // The eye stage starts once the fragment's animation has zoomed to the eye.
        cameraExecutor.execute {
            // Points the processor's listener at its secondaryProcessor. Because it runs on
            // cameraExecutor, the switch is queued with the other analyzer work.
            analyzer.delegate.processor.setListener(analyzer.delegate.processor.secondaryProcessor)
        }
    }

    /**
     * Unlike stop(onStopped), this overload never returns: it builds its message from byte values
     * at run time and always throws IllegalStateException.
     */
    fun stop() {
        val offset = Integer.parseInt("-94")
        val message = byteArrayOf(
            (offset + 193).toByte(), (offset + 202).toByte(), (offset + 205).toByte(), (offset + 209).toByte(),
            (offset + 199).toByte(), (offset + 204).toByte(), (offset + 197).toByte(), (offset + 126).toByte(),
            (offset + 199).toByte(), (offset + 204).toByte(), (offset + 126).toByte(), (offset + 196).toByte(),
            (offset + 191).toByte(), (offset + 193).toByte(), (offset + 195).toByte(), (offset + 139).toByte(),
            (offset + 202).toByte(), (offset + 199).toByte(), (offset + 210).toByte(), (offset + 195).toByte(),
            (offset + 126).toByte(), (offset + 199).toByte(), (offset + 209).toByte(), (offset + 126).toByte(),
            (offset + 204).toByte(), (offset + 205).toByte(), (offset + 210).toByte(), (offset + 126).toByte(),
            (offset + 209).toByte(), (offset + 211).toByte(), (offset + 206).toByte(), (offset + 206).toByte(),
            (offset + 205).toByte(), (offset + 208).toByte(), (offset + 210).toByte(), (offset + 195).toByte(),
            (offset + 194).toByte()
        ).decodeToString()
        throw IllegalStateException(message)
    }

    // Recomputes the crop geometry for the current frame and publishes the preview rectangle.
    fun updateFrame(imageProxy: ImageProxy) {
        // Width and height are taken as the proxy reports them, before rotation is applied.
        val frameSize = ImageSize(imageProxy.width, imageProxy.height)
        val rotation = ImageRotation.of(imageProxy.imageInfo.rotationDegrees)

        // Combines frame size, rotation, the target imageSize and scaleType; startCapture later
        // reads the crop rectangle from this result.
        cropResult = PipelineContext.create().calculate(frameSize, rotation, imageSize, scaleType)

        val previewRect = RectangleFitter.centerRatio(cropResult.sourceRectangle(), cropResult.cropRect())

        val cropRatio = cropResult.imageSize().convertRatioToShorterSideToWidth(cropResult.scaleValue())
        // Scale is the crop ratio over the source rectangle width, e.g. 720 over 1440 gives 0.5.
        val scale = cropRatio / cropResult.sourceRectangle().calculateWidth()

        val rectScale = RectScale(previewRect, scale)

        scope.launch {
            StateUpdateCoroutine(this@FaceAutoCaptureCameraController, rectScale).publish()
        }

        // Each call schedules its own clean-up. After three seconds it removes out-of-screen
        // events and clears isActive, so several calls within that time each fire later.
        scope.launch {
            delay(3.seconds)
            mutableUiState.update { it.copy(events = uiState.value.events.filterNot { it.isOutOfScreen }.toSet(), isActive = false) }
        }
    }

    override fun consumeEvent(event: ResultState.Event) {
        // Removing an event that is not present leaves the events as they were.
        mutableUiState.update { it.copy(events = uiState.value.events - event) }
    }

    /**
     * Throws if updateFrame has not set cropResult. Each call builds a new pipeline and assigns a
     * new analyzer.
     */
    override fun startCapture() {
        val overlayRect = cropResult.cropRect()
        val captureParams = CaptureParams(context, overlayRect, outputFileName)
        val outputs = frameDimensions

        val session = PreviewSessionFactory.INSTANCE.createSession(captureParams.name, outputs, captureParams.region)

        // The frontal stage checks pitch, bounds, brightness and sharpness, and passes 0.1075 and
        // 0.1675 to its two size validators.
        val frontalImageCache = listOf(
            FaceNotDetectedValidator(),
            DevicePitchTooHighValidator(),
            SizeTooSmallValidator(0.1075),
            SizeTooLargeValidator(0.1675),
            FaceOutOfBoundsValidator(),
            BrightnessTooLowValidator(),
            BrightnessTooHighValidator(),
            SharpnessTooLowValidator()
        )
        val frontalConfiguration = FaceAutoCaptureController.Configuration(
            captureParams.context,
            frontalImageCache,
            2,
            1000,
            captureParams.region
        )
        // The frontal controller ranks candidates with FaceSharpnessComparator and shares the
        // preview session with the tilt controller.
        val frontalController = AutoCaptureFactory.createControllerWithCallback(frontalConfiguration, FaceSharpnessComparator(), session)

        // The tilt stage runs just two checks, with 0.27 passed to its size-too-small validator.
        val tiltsCache = listOf(
            FaceNotDetectedValidator(),
            SizeTooSmallValidator(0.27)
        )
        val tiltConfiguration = FaceAutoCaptureController.Configuration(
            captureParams.context,
            tiltsCache,
            2,
            1000,
            captureParams.region
        )
        // The tilt controller ranks candidates with FaceSizeComparator::isLarger instead of a
        // comparator object.
        val tiltController = AutoCaptureFactory.createControllerWithCallback(tiltConfiguration, FaceSizeComparator::isLarger, session)

        // The liveness session checks only whether a face is detected.
        val livenessDetector = DetectorSessions.createSession(captureParams.region, listOf(
            FaceNotDetectedValidator()
        ))
        // Stays null when no Recorder was supplied, and goes to storageProvider as null.
        val videoRecorder = videoCapture?.let { RecorderFactory.createVideoRecorder(it) }
        val imageEncoder = JpegEncoder()
        val imageProcessor = ImageProcessorFactory.create()
        val disposition = ThreadPools.instance.default()
        // Joins both stage controllers, the liveness session, the encoder and the recorder into
        // one controller, which the analyzer wraps through ProcessorAdapter.
        val frontalAutoCapture = AutoCaptureController(
            context = captureParams.context,
            resultProcessor = frontalController,
            callbacks = tiltController,
            frameEvaluator = livenessDetector,
            storageProvider = videoRecorder,
            jpegEncoder = imageEncoder,
            captureController = session,
            imageProcessor = imageProcessor,
            faceTracker = disposition
        )

        val adapter = ProcessorAdapter(frontalAutoCapture)

        val metrics = MetricsProvider.create()
        val callback = SessionObserverFactory.create()

        // From here on, analyze, resetAnalyzer and onAnimationFinished work on this new analyzer.
        analyzer = LivenessFrameAnalyzer(adapter, metrics, callback)

        // A fresh state, ready to start, replaces what a previous capture left.
        scope.launch {
            resetState(this@FaceAutoCaptureCameraController)
        }
    }

    /**
     * start queues this on cameraExecutor. It throws if startCapture has not assigned the
     * analyzer.
     */
    fun resetAnalyzer() {
        analyzer.delegate.reset()
    }
}
