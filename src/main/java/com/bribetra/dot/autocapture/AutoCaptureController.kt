package com.bribetra.dot.autocapture

import android.content.Context
import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.camera2.StorageProvider
import com.bribetra.dot.camera3.JpegEncoder
import com.bribetra.dot.facecapture.CaptureComponent
import com.bribetra.dot.facecapture.DetectionPipeline
import com.bribetra.dot.facecapture.FaceProcessor
import com.bribetra.dot.facecapture.FaceTracker
import com.bribetra.dot.facecapture.FrameSelector
import com.bribetra.dot.facecapture.ImageProcessor
import com.bribetra.dot.facecapture.UnsupportedDetectionProcessor
import com.bribetra.dot.image.BgraRawImage

internal class AutoCaptureController(
    context: Context,
    resultProcessor: AutoCaptureProcessor,
    callbacks: AutoCaptureProcessor,
    frameEvaluator: FrameEvaluator2,
    storageProvider: StorageProvider,
    jpegEncoder: JpegEncoder,
    captureController: CaptureController,
    imageProcessor: ImageProcessor,
    faceTracker: FaceTracker
) : FaceProcessor {
    private var frameFace: FaceProcessor.ImageFaceEntry? = null
    private lateinit var primary: CaptureComponent
    private var currentImage: BgraRawImage? = null

    // Shared by the frame analyzer and the frame processor
    private val frameSelector = FrameSelector(donorController = this)
    
    val processor: AutoCaptureProcessor2 = AutoCaptureProcessor2(
        context = context,
        captureController = this,
        autoCaptureCallback = resultProcessor,
        storageProvider = storageProvider
    )
    
    val frameAnalyzer: FrameAnalyzer2 = FrameAnalyzer2(
        captureController = this,
        frameEvaluator = frameEvaluator,
        frameSelector = frameSelector,
        controller = captureController
    )

    val frameProcessor: FrameProcessor = FrameProcessor(
        captureController = this,
        autoCaptureCallback = callbacks,
        frameSelector = frameSelector,
        storageProvider = storageProvider,
        jpegEncoder = jpegEncoder,
        captureLauncher = captureController,
        imageProcessor = imageProcessor,
        faceTracker = faceTracker
    )
    
    val detectionProcessor: UnsupportedDetectionProcessor = UnsupportedDetectionProcessor()
    
    init {
        setListener(processor)
    }
    
    override fun setImage(candidateFace: Any?) {
        currentImage = candidateFace as BgraRawImage?
    }
    
    override fun setListener(component: CaptureComponent) {
        this.primary = component
    }

    override fun setFrame(frame: FaceProcessor.ImageFaceEntry?) {
        frameFace = frame
    }

    override fun getPrimaryProcessor(): CaptureComponent {
        return primary
    }

    override fun getSecondaryProcessor(): CaptureComponent {
        return frameProcessor
    }

    override fun getTertiaryProcessor(): CaptureComponent {
        return frameAnalyzer
    }
    
    override fun getImageFace(): FaceProcessor.ImageFaceEntry? {
        return frameFace
    }
    
    override fun getImage(): Any? {
        return currentImage
    }
    
    override fun getQualityProcessor(): CaptureComponent {
        return processor
    }
    
    override fun getLivenessProcessor(): CaptureComponent {
        return detectionProcessor
    }
    
    override fun detect(input: DetectionPipeline.AnalysisInput): DetectionPipeline.AnalysisResult {
        return getPrimaryProcessor().detect(input)
    }
    
    override fun reset() {
        getPrimaryProcessor().reset()
    }
    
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
