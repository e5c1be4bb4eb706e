/*
 * Runs a face auto-capture session on top of CaptureFragment. Settings come lazily from
 * provideConfiguration, which by default reads a serializable configuration from the fragment
 * arguments. A capture controller is built from the inherited executors and holder and handed to
 * the base class through createController. Every AutoCaptureEvent goes through the dispatcher into
 * handleState, which calls the subclass callbacks, updates the placeholder, detection overlay and
 * instruction, and releases stopAsync callbacks once an EmptyCallbackAction arrives.
 */
package com.bribetra.dot.face.lite.autocapture

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bribetra.dot.support.LibraryActivation
import com.bribetra.dot.support.CameraSessionConfig
import com.bribetra.dot.camera2.CameraSettings
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.core.autocapture.CaptureMode
import com.bribetra.dot.face.commons.R
import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.face.commons.ui.DetectionView
import com.bribetra.dot.face.commons.ui.newarchitecture.PlaceholderView
import com.bribetra.dot.facecapture.CameraPreviewFactory
import com.bribetra.dot.facecapture.CaptureFragment
import com.bribetra.dot.facecapture.MainThreadDispatcher
import com.bribetra.dot.facecapture.UiStateConsumer
import com.bribetra.dot.autocapture.AutoCaptureConfig
import com.bribetra.dot.autocapture.FaceAutoCaptureHost
import com.bribetra.dot.autocapture.AutoCaptureEvent
import com.bribetra.dot.autocapture.AutoCaptureState
import com.bribetra.dot.autocapture.CaptureController
import com.bribetra.dot.autocapture.DetectionOverlay
import com.bribetra.dot.autocapture.EmptyCallbackAction
import com.bribetra.dot.autocapture.InstructionPresenter
import com.bribetra.dot.autocapture.PlaceholderPresenter
import com.bribetra.dot.autocapture.StopAsyncEvaluator

@Suppress("DEPRECATION")
abstract class FaceAutoCaptureFragment(@LayoutRes contentLayoutId: Int = R.layout.dot_face_fragment_face_auto_capture) :
    CaptureFragment(contentLayoutId) {


    companion object {
        /**
         * Argument key that the default provideConfiguration reads its serializable configuration
         * from.
         */
        @Deprecated("Overriding method `provideConfiguration()` is preferred way of providing configuration.")
        const val CONFIGURATION = "configuration"
    }

    /**
     * Face Auto Capture configuration.
     */
    data class Configuration @JvmOverloads constructor(
        /**
         * Requested direction the camera should face.
         */
        val cameraFacing: CameraFacing = CameraFacing.FRONT,

        /**
         * Defines the scale type of the camera preview.
         */
        val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,

        /**
         * Switch to turn on/off torch.
         */
        val isTorchEnabled: Boolean = false,

        /**
         * Switch to turn on/off video capture.
         */
        val isVideoCaptureEnabled: Boolean = false,

        val captureMode: CaptureMode = CaptureMode.AUTO_CAPTURE,

        /**
         * Quality attribute thresholds.
         */
        val qualityAttributeThresholds: QualityAttributeThresholds = QualityAttributeThresholdPresets.standard,

        /**
         * Specifies how many valid frames with a face must appear in a row before the Face Auto Capture process starts to select a candidate.
         * Must be greater than or equal to `1`.
         * Typically set to `2`.
         */
        val minValidFramesInRowToStartCandidateSelection: Int = 2,

        /**
         * The duration of candidate selection, in milliseconds (ms).
         * Must be greater than or equal to `0`.
         * Typically set to `2000` (ms).
         */
        val candidateSelectionDurationMillis: Int = 2000,

        val isPlaceholderVisible: Boolean = true,

        val isDetectionLayerVisible: Boolean = false,

        val sessionToken: String? = null,

        val isCameraPreviewVisible: Boolean = true
    ) {

        /**
         * Computed once per instance, always with the FACE_LITE session config, from the camera
         * fields above; copy() builds a new instance, so it is recomputed.
         */
        internal val cameraConfiguration = CameraSettings(
            CameraSessionConfig.FACE_LITE,
            cameraFacing = cameraFacing,
            scaleType = cameraPreviewScaleType,
            isTorchEnabled = isTorchEnabled,
            isVideoCaptureEnabled = isVideoCaptureEnabled,
            isCameraPreviewVisible = isCameraPreviewVisible
        )

        /**
         * An invalid value makes the constructor throw IllegalArgumentException, for example
         * minValidFramesInRowToStartCandidateSelection = 0 or candidateSelectionDurationMillis =
         * -1.
         */
        init {
            require(minValidFramesInRowToStartCandidateSelection >= 1) { "'minValidFramesInRowToStartCandidateSelection' must be greater than or equal to '1'." }
            require(candidateSelectionDurationMillis >= 0) { "'candidateSelectionDurationMillis' must be greater than or equal to '0'." }
        }

        /**
         * In WAIT_FOR_REQUEST mode the controller receives Int.MAX_VALUE as its frame count
         * instead of minValidFramesInRowToStartCandidateSelection.
         */
        object Presets {
            @JvmStatic
            val simple = Configuration(
                captureMode = CaptureMode.WAIT_FOR_REQUEST,
                isPlaceholderVisible = false,
                isDetectionLayerVisible = true
            )
        }
    }

    
    /**
     * Deferred to first access, so an overriding provideConfiguration never runs from the base
     * constructor, only once the subclass is constructed and its arguments can be read.
     */
    private val configuration by lazy { provideConfiguration() }
    /**
     * Every event from the auto-capture host reaches handleState through this dispatcher, which is
     * passed to the host as sessionFactory.
     */
    private val mainThreadUiStateListener = MainThreadDispatcher<AutoCaptureEvent>(
        UiStateConsumer(::handleState)
    )

    /**
     * Built once, on first access through createController or requestCapture; requireContext means
     * the fragment must be attached by then.
     */
    private val cameraImageProcessor by lazy {
        
        val onProcessingProgressListenerAdapter = executors

        
        val onDetectionListenerAdapter = holder

        val cropCalculator = CameraPreviewFactory.create(configuration.cameraPreviewScaleType)

        // count is Int.MAX_VALUE for WAIT_FOR_REQUEST and otherwise the configured minimum, e.g.
        // 2. index carries the candidate selection duration in ms, e.g. 2000, and label carries
        // the session token, which may be null.
        val autoCaptureConfig = AutoCaptureConfig(
            thresholds = configuration.qualityAttributeThresholds,
            count = if(configuration.captureMode == CaptureMode.WAIT_FOR_REQUEST ) Int.MAX_VALUE else configuration.minValidFramesInRowToStartCandidateSelection,
            index = configuration.candidateSelectionDurationMillis,
            label = configuration.sessionToken
        )
        // The host reads the inherited holder and reports back only through the dispatcher.
        val autoCapture = FaceAutoCaptureHost(
            cameraSession = onDetectionListenerAdapter,
            sessionFactory = mainThreadUiStateListener,
            context = requireContext(),
            settings = autoCaptureConfig,
            cropCalculator = cropCalculator,
        )
        // requestCapture posts to this same controller instance.
        CaptureController(autoCapture, onProcessingProgressListenerAdapter)
    }

    private val stopAsyncEvaluator = StopAsyncEvaluator()

    /**
     * These three lateinit presenters are assigned in onViewCreated; handleState touches them only
     * while view is non-null.
     */
    private lateinit var detectionLayer: DetectionOverlay
    private lateinit var instruction: InstructionPresenter
    private lateinit var placeholder: PlaceholderPresenter

    /**
     * Called every time the process ends with a success.
     */
    abstract fun onCaptured(result: FaceAutoCaptureResult)

    /**
     * Called when a new frame has been processed.
     */
    abstract fun onProcessed(detection: FaceAutoCaptureDetection)

    private fun setupDetectionLayer(view: View) {

        val detectionView = view.findViewById<DetectionView>(R.id.detection)
        detectionLayer = DetectionOverlay(
            cameraFacing = configuration.cameraFacing,
            detectionView = detectionView,
            enabled = configuration.isDetectionLayerVisible
        )
    }

    private fun setupInstruction(view: View) {

        val instructionView = view.findViewById<TextView>(R.id.instruction)
        // The flag is true only for AUTO_CAPTURE; === on an enum constant compares the same way as
        // ==.
        instruction = InstructionPresenter(requireContext(), instructionView, configuration.captureMode === CaptureMode.AUTO_CAPTURE)
    }

    private fun setupPlaceholder(view: View) {

        val placeholderView = view.findViewById<PlaceholderView>(R.id.placeholder)
        placeholder = PlaceholderPresenter(placeholderView, configuration.isPlaceholderVisible)
    }

    /**
     * The base class reads the camera settings from the lazily resolved configuration.
     */
    override fun createConfig() = configuration.cameraConfiguration

    override fun createController() = cameraImageProcessor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These must run before any event arrives while the view exists, because handleState reads
        // the lateinit presenters then.
        setupPlaceholder(view)
        setupDetectionLayer(view)
        setupInstruction(view)
    }

    /**
     * Steps run in a fixed order: subclass callbacks, then the UI (only with a view), then stop
     * bookkeeping. Callbacks therefore still fire after the view is destroyed.
     */
    private fun handleState(state: AutoCaptureEvent) {

        if (state is AutoCaptureState) {
            // For a single state, onProcessed runs before onCaptured; each is skipped when its
            // value is null.
            state.detection?.let { onProcessed(it) }
            state.result?.let { onCaptured(it) }
        }

        if (view != null) {

            // The hidden placeholder is left alone; otherwise only AutoCaptureState resizes it.
            if (placeholder.visible) {

                if (state is EmptyCallbackAction) {
                    // do nothing, ignore state
                } else if (state is AutoCaptureState) {
                    // The ratio comes from the frame source's scale, and the flag is true only
                    // during candidate selection before a result exists.
                    placeholder.placeholderView.setSizeRatio(
                        state.source.scaleValue(),
                        state.phase == Phase.CANDIDATE_SELECTION && state.result == null
                    )
                }
            }

            detectionLayer.onAutoCaptureEvent(state)
            instruction.onAutoCaptureEvent(state)
        }

        // Recorded on every event so that stopAsync can tell whether the session has already
        // stopped.
        stopAsyncEvaluator.lastState = state
        if(state is EmptyCallbackAction) {
            // Queued stop callbacks run in the order they were added, then the queue is cleared so
            // each runs once.
            stopAsyncEvaluator.pendingCallbacks.forEach { it() }
            stopAsyncEvaluator.pendingCallbacks.clear()
        }
    }

    @JvmOverloads
    fun requestCapture( isFacePresenceRequired: Boolean = false) {
        // By default the capture request does not require a face to be present.
        cameraImageProcessor.postEnabled(isFacePresenceRequired)

    }


    open fun provideConfiguration(): Configuration {
        // With no arguments, or with a value of another type under the key, this yields null and
        // the require below throws.
        val faceAutoCaptureConfiguration = arguments?.run {
            // API 33 and above use the type-checked overload; older versions cast with as?, which
            // gives null for a mismatch.
            if (Build.VERSION.SDK_INT >= 33) {
                getSerializable(CONFIGURATION, FaceAutoCaptureConfiguration::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(CONFIGURATION) as? FaceAutoCaptureConfiguration
            }
        }

        require(faceAutoCaptureConfiguration != null) { "Missing `Configuration'. You should override `provideConfiguration()` method " +
                                                                "or you can set fragment arguments with `FaceAutoCaptureConfiguration` instance under `FaceAutoCaptureFragment.CONFIGURATION` key." }

        // Only these fields are carried over; captureMode, video capture, placeholder visibility
        // and frame or duration settings keep their Configuration defaults.
        return Configuration(
            cameraFacing = faceAutoCaptureConfiguration.cameraFacing,
            cameraPreviewScaleType = faceAutoCaptureConfiguration.cameraPreviewScaleType,
            isTorchEnabled = faceAutoCaptureConfiguration.torchEnabled,
            qualityAttributeThresholds = faceAutoCaptureConfiguration.qualityAttributeThresholds,
            isDetectionLayerVisible = faceAutoCaptureConfiguration.isDetectionLayerVisible,
            sessionToken = faceAutoCaptureConfiguration.sessionToken
        )
    }

    

    fun start() {
        // Library activation is checked before the holder is started.
        LibraryActivation.requireActive(CameraSessionConfig.FACE_LITE)
        holder.start()
    }

    /**
     * Stops the process asynchronously.
     * On return the [onStopped] callback will be invoked when the auto capture process is stopped.
     */
    fun stopAsync(onStopped: () -> Unit) {
        // If the last event was already an EmptyCallbackAction, onStopped runs at once; otherwise
        // it waits for handleState to receive one. In both cases holder.stop is still called.
        val lastState = stopAsyncEvaluator.lastState

        if (lastState is EmptyCallbackAction) {
            onStopped()
        } else {
            stopAsyncEvaluator.pendingCallbacks.add(onStopped)
        }

        holder.stop()
    }
}
