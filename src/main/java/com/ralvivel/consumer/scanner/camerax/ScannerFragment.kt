/*
 * Serves as the base fragment for camera scanning screens. Subclasses supply the views
 * (viewFinder, graphicalOverlay, and optionally scanLine and focusArea) plus the VisionType list,
 * and receive results through open hooks. Once a view exists and camera permission is held,
 * startCamera builds a CameraManager wired to two private listener objects that forward camera and
 * analyzer callbacks to those hooks. onResume and onPause restart and stop scanning. onDestroyView
 * drops the manager so the next view gets a new one. The fragment also provides tap-to-focus, a
 * loader dialog and helpers that bind StateFlows to views.
 */
package com.ralvivel.consumer.scanner.camerax

import android.Manifest
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ralvivel.consumer.extensions.hasCameraPermission
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay
import com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView
import com.ralvivel.consumer.scanner.camerax.analyzer.facerecognition.FaceLooking
import com.ralvivel.consumer.views.LoaderDialog
import com.ralvivel.customer.fastsignup.mrz2.MRZCode
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted
import com.vmadalin.easypermissions.models.PermissionRequest
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

abstract class ScannerFragment(val type: List<VisionType>) : Fragment() {

    /**
     * Holds the display rotation captured each time the camera is started.
     */
    var rotation: Int = 0
    /**
     * True between onResume and onPause. onResult drops results while it is false.
     */
    var visible: Boolean = false
    var flashOn: Boolean = false
    var isQrScannerActive: Boolean = true
    var loader: LoaderDialog? = null
    /**
     * Holds the last code accepted by onResult; resumeScanner sets it back to null.
     */
    var result: String? = null

    lateinit var rootContainer: View
    var scanLine: ScanLineView? = null
    lateinit var viewFinder: PreviewView
    var focusArea: FrameLayout? = null
    lateinit var graphicalOverlay: GraphicOverlay

    var cameraManager: CameraManager? = null

    /**
     * Non-null bounds are forwarded to the current manager. Bounds set while cameraManager is null
     * are stored but not replayed when a manager is created later.
     */
    var targetBounds: Rect? = null
        set(value) {
            field = value
            value?.let {
                cameraManager?.setTargetBounds(it)
            }
        }

    /**
     * Passes camera events straight to the overridable hooks.
     */
    private val cameraListener = object : CameraListener {
        override fun onCameraInfo(hasFlash: Boolean) {
            this@ScannerFragment.onCameraInfo(hasFlash)
        }

        override fun onCameraState(state: CameraState) {
            this@ScannerFragment.onCameraState(state)
        }
    }

    /**
     * Maps each analyzer event to its hook. QR or barcode results go to onResult.
     */
    private val cameraAnalyzerListener = object : CameraAnalyzerListener {
        override fun onMrzDetectionStarted() {
            this@ScannerFragment.onMrzDetectionStart()
        }

        override fun onQrCodeDetectedAnalyzer(code: String, type: Int) {
            this@ScannerFragment.onResult(code, type)
        }

        override fun onMrzDetectedAnalyzer(mrzList: List<MRZCode>) {
            this@ScannerFragment.onMrzDetected(mrzList)
        }

        override fun onMrzFailedAnalyzer() {
            this@ScannerFragment.onMrzFailed()
        }

        override fun onPostalSlipDetectedAnalyzer(
            cc: String?,
            td: String?,
            psId: String?,
            amount: Long?,
            currency: String?,
            reasonHint: String?,
        ) {
            this@ScannerFragment.onResultPostalSlipOcrResultListener(
                cc,
                td,
                psId,
                amount,
                currency,
                reasonHint,
            )
        }

        override fun onDocumentShapeDetectedAnalyzer(aspectRatioList: List<Float>) {
            this@ScannerFragment.onDocumentAspectRatioDetected(aspectRatioList)
        }

        override fun onBlurDetectedAnalyzer(blurDetected: Boolean) {
            this@ScannerFragment.onBlurDetected(blurDetected)
        }

        override fun onIbanDetectedAnalyzer(iban: String) {
            this@ScannerFragment.onIbanDetected(iban)
        }

        override fun onFaceAnalyzer(size: Int, faceLooking: FaceLooking, isBlinking: Boolean) {
            this@ScannerFragment.onFaceFeatures(size, faceLooking, isBlinking)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns without starting the camera when there is no context and the fragment is not
        // attached.
        val context = context ?: if (!isAdded) return else requireContext()

        startCamera(context)

        val viewFinder = viewFinder

        // Once the view finder is measured, start the initial focus and enable tap to focus
        viewFinder.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout can happen before measurement, so the listener stays registered until
                // both sizes are positive. It then removes itself, so the centre focus and the
                // touch listener are set up only once.
                if (viewFinder.measuredWidth > 0 && viewFinder.measuredHeight > 0) {
                    viewFinder.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    startFocusAndMetering(
                        PointF(viewFinder.measuredWidth / 2f, viewFinder.measuredHeight / 2f),
                    )

                    // Returning true consumes every event on the focus area, but only ACTION_DOWN
                    // triggers focus.
                    focusArea?.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            val point = PointF(event.x, event.y)
                            startFocusAndMetering(point)
                            onPointTouched(point)
                        }
                        true
                    }
                }
            }
        }
        )
    }

    open fun onPointTouched(point: PointF) {
        // do nothing
    }

    /**
     * The point is in view pixels, because the factory is sized to the view finder. The focus lock
     * auto-cancels after five seconds. Nothing happens when the manager or camera is null, and any
     * exception is only logged.
     */
    private fun startFocusAndMetering(point: PointF = PointF(0.5f, 0.5f)) {
        // Create a MeteringPointFactory (1)
        try {
            val factory: MeteringPointFactory = SurfaceOrientedMeteringPointFactory(
                viewFinder.width.toFloat(),
                viewFinder.height.toFloat(),
            )

            // Create a MeteringPoint from the tap coordinates (2)
            val autoFocusPoint = factory.createPoint(point.x, point.y)

            // Create a MeteringAction from the MeteringPoint you would like to use (3)
            val action = FocusMeteringAction.Builder(autoFocusPoint).setAutoCancelDuration(
                5,
                TimeUnit.SECONDS,
            ).build()

            // Trigger the focus and metering (4)
            cameraManager?.camera?.cameraControl?.startFocusAndMetering(action)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // visible is set before resumeScanner so that results arriving right after resuming are
        // accepted.
        visible = true
        resumeScanner()
    }

    override fun onPause() {
        super.onPause()
        visible = false
        stopScanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the manager makes the next startCamera build a new manager bound to the new
        // view's lifecycle owner.
        cameraManager = null
    }

    /**
     * Will be run every time the camera analyzer has a result
     */
    open fun onResult(code: String, type: Int) {
        Timber.d("------------------> SCANNER onResult<--------------------------\ncode: $code\ntype: $type")
        // Results that arrive while paused are dropped without being stored.
        if (!visible) {
            return
        }

        result = code
        // An empty code is still stored but leaves the scan line running.
        if (code.isNotEmpty()) {
            scanLine?.stop()
        }
    }

    /**
     * Does nothing without permission or a view. The manager is created once per view and reused,
     * while startCamera on it runs on every call.
     */
    @AfterPermissionGranted(REQ_CAMERA_PERMISSION)
    open fun startCamera(context: Context) {

        // check if we have permission
        if (hasCameraPermission && view != null) {
            // init camera component
            if (cameraManager == null) {
                cameraManager = CameraManager(
                    context,
                    getDefaultCamera(),
                    WeakReference(viewFinder),
                    viewLifecycleOwner,
                    graphicalOverlay,
                    type,
                    cameraListener,
                    ::onBlur,
                    cameraAnalyzerListener,
                )
            }

            try {
                // A missing display throws here, and the catch below skips starting the camera.
                rotation = viewFinder.display.rotation
                cameraManager?.startCamera(true)
            } catch (e: Exception) {
                // Ignored, e.g. when the view finder has no display yet
            }
        }
    }

    fun stopScanner() {
        scanLine?.stop()
        // The flash is turned off before the camera is stopped.
        cameraManager?.turnOffFlash()
        cameraManager?.stopCamera()
    }

    /**
     * Subclasses override this to pick another camera, such as the front one.
     */
    open fun getDefaultCamera(): CameraSelector {
        return CameraSelector.DEFAULT_BACK_CAMERA
    }

    abstract fun onCameraInfo(hasFlash: Boolean)

    open fun onCameraState(state: CameraState) {
    }

    open fun onGlareDetected(hasGlare: Boolean) {
    }

    open fun onBlurDetected(detected: Boolean) {
    }

    open fun onBlur(imageProxy: ImageProxy) {
    }

    open fun onMrzDetectionStart() {
    }

    open fun onMrzFailed() {
    }

    open fun onFaceFeatures(faceCount: Int, faceLooking: FaceLooking, isBlinking: Boolean) {
    }

    open fun onMrzDetected(mrzList: List<MRZCode>) {
    }

    open fun onIbanDetected(iban: String) {
    }

    open fun onDocumentAspectRatioDetected(aspectRatioList: List<Float>) {
    }

    open fun onResultPostalSlipOcrResultListener(
        cc: String?,
        td: String?,
        psId: String?,
        amount: Long?,
        currency: String?,
        reasonHint: String?,
    ) {
        Timber.d("------------------> SCANNER onResultPostalSlipOcrResultListener<--------------------------\ncc: $cc\ntd: $td\npsId: $psId\namount: $amount\n")
    }


    /**
     * Returns false without prompting when the fragment has no context. Without permission it
     * shows the rationale dialog and returns false.
     */
    fun onScannerVisible(): Boolean {
        if (context == null) {
            return false
        }
        if (!hasCameraPermission) {
            EasyPermissions.requestPermissions(
                this,
                PermissionRequest.Builder(requireContext())
                    .code(REQ_CAMERA_PERMISSION)
                    .perms(listOf(Manifest.permission.CAMERA).toTypedArray())
                    .theme(com.ralvivel.consumer.resources.R.style.RalvivelTheme_MaterialDialogTheme)
                    .rationale(com.ralvivel.consumer.resources.R.string.permission_rationale_camera)
                    .positiveButtonText(android.R.string.ok)
                    .negativeButtonText(android.R.string.cancel)
                    .build(),
            )
            return false
        } else {
            return true
        }
    }

    fun resumeScanner() {
        // Without permission this is a no-op, so the old result and analyzer state remain.
        if (hasCameraPermission) {
            result = null
            scanLine?.start()
            // Resetting the analyser, together with clearing result, readies the scanner to report
            // a new code.
            cameraManager?.resetAnalyser()
        }
    }

    protected fun showLoader() {
        // The work waits until the fragment is resumed. Any existing loader is dismissed first so
        // only one is shown.
        lifecycleScope.launchWhenResumed {
            loader?.dismiss()
            loader = LoaderDialog.DialogBuilder().build()
            loader?.show(childFragmentManager, "LoaderDialog")
        }
    }

    protected fun hideLoader() {
        lifecycleScope.launchWhenResumed {
            // This also waits until resumed, so a hide issued while paused runs on the next
            // resume.
            loader?.dismiss()
        }
    }

    /**
     * Collection runs on the view lifecycle's scope, not the fragment's. The StateFlow's current
     * value is applied at once.
     */
    fun ImageView.setImageDrawable(stateFlow: StateFlow<Drawable>) {
        viewLifecycleOwner.lifecycleScope.launch {
            stateFlow.collect {
                this@setImageDrawable.setImageDrawable(it)
            }
        }
    }

    /**
     * Collection lasts for the view's lifetime. False maps to GONE, so the view also gives up its
     * layout space.
     */
    fun View.setVisibility(stateFlow: StateFlow<Boolean>) {
        viewLifecycleOwner.lifecycleScope.launch {
            stateFlow.collect {
                this@setVisibility.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Each emitted string replaces the text, starting with the current value.
     */
    fun TextView.setText(stateFlow: StateFlow<String>) {
        viewLifecycleOwner.lifecycleScope.launch {
            stateFlow.collect {
                this@setText.text = it
            }
        }
    }

    companion object {
        /**
         * This request code must match the AfterPermissionGranted annotation on startCamera.
         */
        private const val REQ_CAMERA_PERMISSION = 3
        /**
         * Analyzer presets for document screens. Only the back of an ID card and the passport add
         * OCR.
         */
        val SCANNER_TYPES_ID_CARD_FRONT = listOf(
            VisionType.NONE,
            VisionType.BLUR_DETECTOR,
            VisionType.DOCUMENT_DETECTOR,
        )
        val SCANNER_TYPES_ID_CARD_BACK = listOf(
            VisionType.NONE,
            VisionType.OCR,
            VisionType.BLUR_DETECTOR,
            VisionType.DOCUMENT_DETECTOR,
        )
        val SCANNER_TYPES_PASSPORT = listOf(
            VisionType.NONE,
            VisionType.OCR,
            VisionType.BLUR_DETECTOR,
            VisionType.DOCUMENT_DETECTOR,
        )

        const val PROFILE_PHOTO = "profile_photo.jpg"

        /**
         * Range checks are inclusive, and the first value in the list that falls in range wins. An
         * empty list always returns false. Example: 1.58 matches any identity document.
         */
        fun matchDocumentAspectRatio(documentType: DocumentType, aspectRatio: List<Float>): Boolean {
            // Any type not listed gets a 0..0 range, which matches only an exact 0.
            val idCardRange = when (documentType) {
                DocumentType.IdCardFront,
                DocumentType.IdCardBack,
                DocumentType.Passport,
                -> 1.45.toDouble() to 1.7.toDouble()

                else -> 0.toDouble() to 0.toDouble()
            }
            aspectRatio.forEach {
                if (idCardRange.first <= it && it <= idCardRange.second) {
                    return true
                }
            }
            // IdCardBack also accepts 3.2 to 4.8. For example, 4.0 matches for IdCardBack but not
            // for IdCardFront.
            val portalSlipRange = when (documentType) {
                DocumentType.IdCardBack -> 3.2.toDouble() to 4.8.toDouble()
                else -> 0.toDouble() to 0.toDouble()
            }
            aspectRatio.forEach {
                if (portalSlipRange.first <= it && it <= portalSlipRange.second) {
                    return true
                }
            }
            return false
        }
    }
}

/**
 * Runs block once, on the first layout pass where the view has positive width and height, then
 * unregisters itself.
 */
internal inline fun View.afterMeasured(crossinline block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        }
    })
}
