/*
 * Coordinates face auto-capture by building three components, a quality processor, an idle frame
 * analyzer and a frame processor, each holding a reference back to this controller. The analyzer
 * and the frame processor share one FrameSelector. Calls to detect() and reset() go to whichever
 * component setListener last made primary, which is the idle analyzer from construction onward.
 * setImage and setFrame store the latest image and face entry, and the components can read them
 * back through image and imageFace. Liveness requests always go to a single
 * UnsupportedDetectionProcessor instance.
 */
package com.bribetra.dot.autocapture

import android.content.Context
import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.camera2.StorageProvider
import com.bribetra.dot.camera3.JpegEncoder
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.facecapture.CaptureComponent
import com.bribetra.dot.facecapture.DetectionPipeline
import com.bribetra.dot.facecapture.FaceProcessor
import com.bribetra.dot.facecapture.FaceTracker
import com.bribetra.dot.facecapture.FrameSelector
import com.bribetra.dot.facecapture.ImageProcessor
import com.bribetra.dot.facecapture.UnsupportedDetectionProcessor
import com.bribetra.dot.image.BgraRawImage

/**
 * The two AutoCaptureProcessor arguments go to different components: resultProcessor becomes the
 * quality processor's analyzer, and callbacks goes to the frame processor.
 */
internal class AutoCaptureController(
    context: Context,
    resultProcessor: AutoCaptureProcessor,
    callbacks: AutoCaptureProcessor,
    frameEvaluator: DefaultFrameEvaluator,
    storageProvider: StorageProvider?,
    jpegEncoder: JpegEncoder,
    captureController: CaptureController,
    imageProcessor: ImageProcessor,
    faceTracker: FaceTracker
) : FaceProcessor<BgraRawImage?, FaceDetector.Face, FaceAutoCaptureDetection, MagnifEyeLivenessResult> {
    /**
     * Latest face entry from setFrame. It is null until the first call, and each call replaces the
     * previous entry.
     */
    private var frameFace: FaceProcessor.ImageFaceEntry<BgraRawImage?, FaceDetector.Face>? = null
    /**
     * Assigned only in init, which runs after the component properties below are built, so reading
     * primaryProcessor while those components are being constructed would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var primary: CaptureComponent<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult>
    /**
     * Latest image from setImage. It is null until set, or when a null image is passed in.
     */
    private var currentImage: BgraRawImage? = null

    // Shared by the frame analyzer and the frame processor
    private val frameSelector = FrameSelector(this)
    
    /**
     * storageProvider may be null and is passed through unchanged as the recorder.
     */
    val processor: AutoCaptureQualityProcessor = AutoCaptureQualityProcessor(
        context = context,
        resultHolder = this,
        analyzer = resultProcessor,
        recorder = storageProvider
    )
    
    val frameAnalyzer: IdleFrameAnalyzer = IdleFrameAnalyzer(
        controller = this,
        evaluator = frameEvaluator,
        selector = frameSelector,
        captureController = captureController
    )

    val frameProcessor: FrameProcessor = FrameProcessor(
        controller = this,
        autoCaptureProcessor = callbacks,
        frameSelector = frameSelector,
        storageProvider = storageProvider,
        jpegEncoder = jpegEncoder,
        captureController = captureController,
        imageProcessor = imageProcessor,
        faceTracker = faceTracker
    )
    
    /**
     * livenessProcessor always returns this one instance.
     */
    val detectionProcessor = UnsupportedDetectionProcessor<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult>()
    
    init {
        // The idle analyzer comes first: start() resets it, which hands on to the quality processor.
        setListener(frameAnalyzer)
    }
    
    override fun setImage(image: BgraRawImage?) {
        currentImage = image
    }
    
    /**
     * Replaces the component that detect() and reset() route to. Only one primary is held, so a
     * later call discards the earlier choice.
     */
    override fun setListener(listener: CaptureComponent<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult>) {
        this.primary = listener
    }

    override fun setFrame(value: FaceProcessor.ImageFaceEntry<BgraRawImage?, FaceDetector.Face>) {
        frameFace = value
    }

    override val primaryProcessor: CaptureComponent<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult>
        get() = primary

    /**
     * Unlike primaryProcessor, the secondary and tertiary components are fixed as frameProcessor
     * and frameAnalyzer, whatever setListener last chose.
     */
    override val secondaryProcessor: CaptureComponent<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult>
        get() = frameProcessor

    override val tertiaryProcessor: CaptureComponent<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult>
        get() = frameAnalyzer
    
    override val imageFace: FaceProcessor.ImageFaceEntry<BgraRawImage?, FaceDetector.Face>?
        get() = frameFace
    
    override val image: BgraRawImage?
        get() = currentImage
    
    override val qualityProcessor: CaptureComponent<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult>
        get() = processor
    
    override val livenessProcessor: CaptureComponent<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult>
        get() = detectionProcessor
    
    /**
     * Forwards the whole analysis input to the current primary and returns its result unchanged,
     * so changing the primary with setListener changes which component produces detections.
     */
    override fun detect(detectionInput: DetectionPipeline.AnalysisInput<BgraRawImage?>): DetectionPipeline.AnalysisResult<FaceAutoCaptureDetection, MagnifEyeLivenessResult> {
        return primaryProcessor.process(detectionInput)
    }
    
    /**
     * Resets only the current primary. The secondary, tertiary, quality and liveness components
     * are not reset by this call.
     */
    override fun reset() {
        primaryProcessor.reset()
    }
    
    /**
     * Every call throws IllegalStateException, with a message built at runtime from a byte array,
     * and nothing is released first.
     */
    override fun close() {
        val base = Integer.parseInt("23")
        throw IllegalStateException(
            byteArrayOf(
                (base + 76).toByte(), (base + 85).toByte(), (base + 88).toByte(), (base + 92).toByte(),
                (base + 82).toByte(), (base + 87).toByte(), (base + 80).toByte(), (base + 9).toByte(),
                (base + 82).toByte(), (base + 87).toByte(), (base + 9).toByte(), (base + 79).toByte(),
                (base + 74).toByte(), (base + 76).toByte(), (base + 78).toByte(), (base + 22).toByte(),
                (base + 85).toByte(), (base + 82).toByte(), (base + 93).toByte(), (base + 78).toByte(),
                (base + 9).toByte(), (base + 82).toByte(), (base + 92).toByte(), (base + 9).toByte(),
                (base + 87).toByte(), (base + 88).toByte(), (base + 93).toByte(), (base + 9).toByte(),
                (base + 92).toByte(), (base + 94).toByte(), (base + 89).toByte(), (base + 89).toByte(),
                (base + 88).toByte(), (base + 91).toByte(), (base + 93).toByte(), (base + 78).toByte(),
                (base + 77).toByte()
            ).decodeToString()
        )
    }
}
