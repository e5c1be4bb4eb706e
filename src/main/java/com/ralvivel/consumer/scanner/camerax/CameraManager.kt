/*
 * Binds a CameraX preview, a still capture and, on request, a frame analysis use case to the
 * lifecycle once the camera provider is ready. Each frame runs on one worker thread. It goes first
 * through the blur callback when blur detection is requested, then through an orchestrator holding
 * one processor per vision type. Flash, capture and analyzer changes only take effect after that
 * asynchronous binding has finished.
 */
package com.ralvivel.consumer.scanner.camerax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.common.Barcode
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzer
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzerChild
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay
import com.ralvivel.consumer.scanner.camerax.analyzer.RoiData
import com.ralvivel.consumer.scanner.camerax.analyzer.RoiProvider
import com.ralvivel.consumer.scanner.camerax.analyzer.documents.BlurDetectorProcessor
import com.ralvivel.consumer.scanner.camerax.analyzer.documents.DocumentShapeDetectorProcessor
import com.ralvivel.consumer.scanner.camerax.analyzer.empty.EmptyProcessor
import com.ralvivel.consumer.scanner.camerax.analyzer.facerecognition.FaceDetectorProcessor
import com.ralvivel.consumer.scanner.camerax.analyzer.iban.IbanDetectorProcessor
import com.ralvivel.consumer.scanner.camerax.analyzer.postalslip.OcrPostalSlipProcessor
import com.ralvivel.consumer.scanner.camerax.analyzer.qr.QRProcessor
import com.ralvivel.consumer.scanner.camerax.analyzer.text.TextRecognitionProcessor
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Aliases */
typealias QRAscanResult = com.huawei.hms.ml.scan.HmsScan

typealias BarcodeScannerResult = com.google.mlkit.vision.barcode.common.Barcode

/**
 * Runs the CameraX preview, the frame analysis of the given vision types and the still captures
 * of a scanner screen, bound to the lifecycle of its view.
 */
class CameraManager(
    private val context: Context,
    private val cameraSelector: CameraSelector,
    private val viewFinder: WeakReference<PreviewView>,
    private val lifecycleOwner: LifecycleOwner,
    private val graphicOverlay: GraphicOverlay,
    private var visionTypes: List<VisionType>,
    private val cameraListener: CameraListener,
    private val onBlur: (ImageProxy) -> Unit,
    private val analyzerListener: CameraAnalyzerListener,
) {
    /**
     * Set when the provider callback in startCamera binds the use cases; null before that and
     * after destroy.
     */
    var camera: Camera? = null
        private set
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Only created by startCamera(true); while it is null, resetAnalyser builds nothing and
     * changeAnalyzer only stores its arguments.
     */
    private var imageAnalysis: ImageAnalysis? = null
    private var imageCapture: ImageCapture? = null
    /**
     * The orchestrator now attached to imageAnalysis; each replacement stops the previous one
     * first.
     */
    private var analyzer: BaseImageAnalyzer<*>? = null
    private var documentType: DocumentType? = null
    private var targetBounds: Rect? = null
    /**
     * Serves both frame analysis and capture callbacks, so frames are analyzed one at a time off
     * the main thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** The region of the preview to read: the target bounds, or the whole preview until they are set. */
    private val roiProvider = object : RoiProvider {
        override fun getRoi(): RoiData {
            // The view is weakly held, so once it is gone the size is 0 x 0; with no bounds and a
            // 1080 x 1920 view the region is Rect(0, 0, 1080, 1920).
            val size = Size(viewFinder.get()?.width ?: 0, viewFinder.get()?.height ?: 0)
            return RoiData(targetBounds ?: Rect(0, 0, size.width, size.height), size)
        }
    }

    /**
     * The OCR and face processors keep roiProvider, which reads this field on each call, so new
     * bounds apply without resetting the analyzer.
     */
    fun setTargetBounds(bounds: Rect) {
        targetBounds = bounds
    }

    /**
     * Binding is asynchronous: until the provider future completes, camera and imageCapture stay
     * null, so flash calls do nothing and captureImage returns null.
     */
    fun startCamera(withAnalysis: Boolean) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // The main executor is used because CameraX binding and LiveData observation must happen
        // on the main thread.
        providerFuture.addListener({
            val provider = providerFuture.get()
            cameraProvider = provider
            val preview = Preview.Builder().build()
            viewFinder.get()?.let { preview.setSurfaceProvider(it.surfaceProvider) }
            val capture = ImageCapture.Builder().build()
            imageCapture = capture
            val useCases = mutableListOf<UseCase>(preview, capture)
            if (withAnalysis) {
                // Keeping only the latest frame drops frames that arrive while the previous one is
                // still being analyzed.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                imageAnalysis = analysis
                useCases.add(analysis)
                // Runs after imageAnalysis is assigned because resetAnalyser returns early while
                // it is null.
                resetAnalyser()
            }
            provider.unbindAll()
            // Flash availability is reported once per bind; camera states are forwarded while
            // lifecycleOwner is at least started.
            camera = provider.bindToLifecycle(lifecycleOwner, cameraSelector, *useCases.toTypedArray()).also {
                cameraListener.onCameraInfo(it.cameraInfo.hasFlashUnit())
                it.cameraInfo.cameraState.observe(lifecycleOwner) { state -> cameraListener.onCameraState(state) }
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /** Stops the analysis; the preview follows the lifecycle it is bound to. */
    fun stopCamera() {
        // The analyzer is cleared first so no further frames are handed to the orchestrator being
        // stopped.
        imageAnalysis?.clearAnalyzer()
        analyzer?.stop()
        analyzer = null
    }

    /** Starts the analysis again with fresh analyzers, so that a code already found is read again. */
    fun resetAnalyser() {
        // Does nothing unless startCamera ran with analysis and its provider callback has
        // completed.
        val analysis = imageAnalysis ?: return
        analyzer?.stop()
        // One processor per vision type, in list order; for example [QR_CODE, BLUR_DETECTOR]
        // yields a QR-only QRProcessor and a BlurDetectorProcessor.
        val orchestrator = ProcessorOrchestrator(graphicOverlay, visionTypes.map(::createProcessor), null)
        analyzer = orchestrator
        analysis.setAnalyzer(executor) { imageProxy ->
            if (VisionType.BLUR_DETECTOR in visionTypes) onBlur(imageProxy)
            orchestrator.analyze(imageProxy)
        }
    }

    /**
     * Both fields are set before resetAnalyser because createProcessor reads them.
     */
    fun changeAnalyzer(scannerType: List<VisionType>, documentType: DocumentType) {
        visionTypes = scannerType
        this.documentType = documentType
        resetAnalyser()
    }

    /**
     * BARCODE and ALL_CODE read all barcode formats, while QR_CODE reads only QR; with no else
     * branch, a new VisionType needs a branch here to compile.
     */
    private fun createProcessor(type: VisionType): BaseImageAnalyzerChild<*> = when (type) {
        VisionType.QR_CODE -> QRProcessor(graphicOverlay, analyzerListener, Barcode.FORMAT_QR_CODE, type)
        VisionType.BARCODE, VisionType.ALL_CODE -> QRProcessor(graphicOverlay, analyzerListener, Barcode.FORMAT_ALL_FORMATS, type)
        VisionType.OCR -> TextRecognitionProcessor(graphicOverlay, analyzerListener, documentType, roiProvider)
        VisionType.OCR_POSTAL_SLIP -> OcrPostalSlipProcessor(graphicOverlay, type, analyzerListener)
        VisionType.BLUR_DETECTOR -> BlurDetectorProcessor(graphicOverlay, analyzerListener)
        VisionType.DOCUMENT_DETECTOR -> DocumentShapeDetectorProcessor(graphicOverlay, analyzerListener)
        VisionType.IBAN_OCR -> IbanDetectorProcessor(graphicOverlay, analyzerListener)
        VisionType.FACE_RECOGNITION -> FaceDetectorProcessor(graphicOverlay, analyzerListener, roiProvider)
        VisionType.NONE -> EmptyProcessor(graphicOverlay)
    }

    /** Returns whether the torch is now on: false on a camera without a flash. */
    fun turnOnFlash(): Boolean {
        val camera = camera ?: return false
        if (!camera.cameraInfo.hasFlashUnit()) return false
        // The torch future is not awaited, so true means the torch was requested.
        camera.cameraControl.enableTorch(true)
        return true
    }

    /** Returns whether the torch is now on, that is false. */
    fun turnOffFlash(): Boolean {
        camera?.cameraControl?.enableTorch(false)
        return false
    }

    /** Takes a picture and returns it upright; null when no camera is running. */
    suspend fun captureImage(): Bitmap? {
        val capture = imageCapture ?: return null
        return suspendCancellableCoroutine { continuation ->
            capture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // use closes the proxy after the bitmap is made, even if getBitmap throws, so
                    // its buffer goes back to CameraX.
                    val bitmap = image.use { it.getBitmap() }
                    continuation.resume(bitmap)
                }

                override fun onError(exception: ImageCaptureException) {
                    continuation.resumeWithException(exception)
                }
            })
        }
    }

    /** Takes a picture into the file and returns its Uri; null when no camera is running. */
    suspend fun captureImage(file: File): Uri? {
        val capture = imageCapture ?: return null
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        return suspendCancellableCoroutine { continuation ->
            capture.takePicture(options, executor, object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // When savedUri is null the Uri is built from the target file itself.
                    continuation.resume(outputFileResults.savedUri ?: Uri.fromFile(file))
                }

                override fun onError(exception: ImageCaptureException) {
                    continuation.resumeWithException(exception)
                }
            })
        }
    }

    /**
     * After the executor shuts down it rejects new tasks, so the manager cannot analyze or capture
     * again.
     */
    fun destroy() {
        stopCamera()
        cameraProvider?.unbindAll()
        camera = null
        executor.shutdown()
    }
}
