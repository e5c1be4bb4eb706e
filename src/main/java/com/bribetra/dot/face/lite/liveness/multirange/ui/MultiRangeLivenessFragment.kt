/*
 * Runs a camera-based multi-range liveness capture screen, where a subclass supplies a
 * Configuration and receives detections and the final result through abstract callbacks. The
 * capture pipeline is built lazily from that configuration and handed to the base fragment as its
 * camera settings and frame processor. State updates come back through a dispatcher into
 * handleState, which forwards detection and result data, updates the placeholder, instruction and
 * detection overlays, and records the last state. stopAsync stops the frame source and either
 * calls its callback at once or queues it until an idle state arrives.
 */
package com.bribetra.dot.face.lite.liveness.multirange.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.bribetra.dot.autocapture.AutoCaptureSnapshot
import com.bribetra.dot.autocapture.MultiRangeLivenessState
import com.bribetra.dot.autocapture.CameraAutoCapture
import com.bribetra.dot.autocapture.DetectionOverlayHolder
import com.bribetra.dot.autocapture.EmptyCallbackAction
import com.bribetra.dot.autocapture.IdleState
import com.bribetra.dot.autocapture.OverlayHolder
import com.bribetra.dot.autocapture.FacePlaceholderHolder
import com.bribetra.dot.autocapture.SessionCaptureListener
import com.bribetra.dot.autocapture.StopAsyncEvaluator
import com.bribetra.dot.autocapture.UiStateDispatcher
import com.bribetra.dot.autocapture.UiStateSink
import com.bribetra.dot.autocapture.mapState
import com.bribetra.dot.animation.WindowTrackerFactory
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.camera2.CameraSettings
import com.bribetra.dot.face.commons.R
import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.liveness.multirange.MultiRangeLivenessResult
import com.bribetra.dot.facecapture.CaptureFragment
import com.bribetra.dot.facecapture.FrameProcessor
import com.bribetra.dot.support.CameraSessionConfig
import com.bribetra.dot.support.LibraryActivation

public abstract class MultiRangeLivenessFragment @JvmOverloads constructor(
    @LayoutRes
    contentLayoutId: Int = R.layout.dot_face_fragment_multirange_liveness,
) : CaptureFragment(contentLayoutId) {

    /**
     * Passed below as the settings argument of CameraAutoCapture, so the states that pipeline
     * emits reach handleState through this wrapper.
     */
    private val mainThreadUiStateListener = UiStateDispatcher(UiStateSink(::handleState))

    /**
     * These three holders are assigned in onViewCreated; handleState reads them only inside
     * view?.let, so states arriving before or after the view exists skip them.
     */
    private lateinit var placeholder: FacePlaceholderHolder
    private lateinit var instruction: OverlayHolder
    private lateinit var detectionLayer: DetectionOverlayHolder

    /**
     * Lazy, so provideConfiguration runs once, on the first read from createConfig,
     * createController or setupDetectionLayer.
     */
    private val configuration: Configuration by lazy { provideConfiguration() }

    /**
     * requireContext throws when the fragment is not attached, so this must first be read after
     * attachment; laziness delays construction until createController is called.
     */
    private val multiRangeLivenessCameraImageProcessor: SessionCaptureListener by lazy {
        SessionCaptureListener(
            CameraAutoCapture(
                settings = mainThreadUiStateListener,
                frameSource = holder,
                context = requireContext(),
                challenges = configuration.challengeSequence,
                sessionId = configuration.sessionToken,
                scaleType = configuration.cameraPreviewScaleType,
                sizeProvider = WindowTrackerFactory.create(),
            )
        )
    }

    private val stopAsyncEvaluator = StopAsyncEvaluator()

    /**
     * Forwards snapshot data to the subclass, then redraws the overlays and finally releases any
     * callbacks queued by stopAsync.
     */
    private fun handleState(state: MultiRangeLivenessState) {
        if(state is AutoCaptureSnapshot) {
            // These callbacks run before the view check, so the subclass gets detections and
            // results even when no view exists.
            state.faceDetection?.let { onProcessed(it) }
            state.livenessResult?.let { onFinished(it) }
        }

        view?.let {
            if(state == IdleState) {
                placeholder.placeholder.visibility = View.GONE

            } else if(state is AutoCaptureSnapshot) {

                // Rescale the placeholder relative to the previously shown value
                placeholder.lastValue.let {
                    // The first snapshot has no earlier value to scale against, so the placeholder
                    // is set up directly with the confidence.
                    if(it == null) {
                        placeholder.lastValue = state.confidence
                        placeholder.placeholder.setup(state.confidence)
                    } else if( it !=state.confidence) {
                        // The animation gets the ratio of new to previous confidence, for example
                        // 0.5 followed by 0.75 gives 1.5; an unchanged value skips the animation
                        // entirely.
                        val prog = state.confidence / placeholder.lastValue!!
                        placeholder.lastValue = state.confidence
                        placeholder.placeholder.animateCircle(prog.toFloat(),0f,0f,500)
                    }
                }

                // The candidate style is shown only during candidate selection while no result has
                // arrived; any other phase, or a snapshot carrying a result, resets it.
                if(state.imageConfig.currentPhase() == Phase.CANDIDATE_SELECTION && state.livenessResult == null) {
                    placeholder.placeholder.applyCandidateStyle()
                } else {
                    placeholder.placeholder.resetStyle()
                }

                placeholder.placeholder.visibility = View.VISIBLE
            }

            instruction.overlay.onAutoCaptureEvent(state.mapState())
            detectionLayer.autoCapture.onAutoCaptureEvent(state.mapState())
        }

        // Once idle, run the callbacks queued by stopAsync
        stopAsyncEvaluator.lastState = state.mapState()
        // Clearing after invoking means each queued callback runs exactly once, even if more idle
        // states follow.
        if(state is IdleState) {
            stopAsyncEvaluator.pendingCallbacks.forEach { it.invoke() }
            stopAsyncEvaluator.pendingCallbacks.clear()
        }
    }

    private fun setupDetectionLayer(rootView: View) {
        detectionLayer = DetectionOverlayHolder(
            configuration.cameraFacing,
            rootView.findViewById(R.id.detection),
            configuration.isDetectionLayerVisible
        )
    }

    private fun setupInstruction(rootView: View) {
        instruction = OverlayHolder(requireContext(), rootView.findViewById(R.id.instruction))
    }

    private fun setupPlaceholder(rootView: View) {
        placeholder = FacePlaceholderHolder(rootView.findViewById(R.id.face_placeholder))
    }

    /**
     * Both overrides read the lazily built configuration and pipeline, so whichever the base class
     * calls first triggers provideConfiguration.
     */
    final override fun createConfig(): CameraSettings = configuration.cameraConfiguration
    final override fun createController(): FrameProcessor = multiRangeLivenessCameraImageProcessor

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInstruction(view)
        setupPlaceholder(view)
        setupDetectionLayer(view)
    }

    @CallSuper
    public fun start() {
        // The activation check comes before the frame source starts, so an inactive session setup
        // never reaches holder.start.
        LibraryActivation.requireActive(CameraSessionConfig.MULTI_RANGE_LIVENESS)
        holder.start()
    }

    @CallSuper
    public fun stopAsync(onStopped: () -> Unit) {
        // Called right away when already idle, otherwise deferred until the idle state arrives
        if(stopAsyncEvaluator.lastState is EmptyCallbackAction) {
            onStopped()
        } else {
            stopAsyncEvaluator.pendingCallbacks += onStopped
        }

        // The frame source is stopped in both branches, including when the callback has already
        // run.
        holder.stop()
    }

    public abstract fun onProcessed(detection: FaceAutoCaptureDetection)
    public abstract fun onFinished(result: MultiRangeLivenessResult)

    public abstract fun provideConfiguration(): Configuration

    /**
     * Camera settings are derived once, when the instance is built, from the fields below; changed
     * copies get their own settings.
     */
    public data class Configuration(
        val cameraFacing: CameraFacing = CameraFacing.FRONT,
        val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
        val isTorchEnabled: Boolean = false,
        val isVideoCaptureEnabled: Boolean = false,
        val isDetectionLayerVisible: Boolean = false,
        val sessionToken: String? = null,
        val isCameraPreviewVisible: Boolean = true,
        val challengeSequence: List<MultiRangeLivenessChallengeItem>,
    ) {
        internal val cameraConfiguration: CameraSettings = CameraSettings(
            cameraSetup = CameraSessionConfig.MULTI_RANGE_LIVENESS,
            cameraFacing = cameraFacing,
            scaleType = cameraPreviewScaleType,
            isTorchEnabled = isTorchEnabled,
            isVideoCaptureEnabled = isVideoCaptureEnabled,
            isCameraPreviewVisible = isCameraPreviewVisible
        )

        init {
            // Construction fails with IllegalArgumentException when fewer than four challenges are
            // given, for example a list of three.
            require(challengeSequence.size >= 4) {
                "Minimum number of challenge items is 4."
            }
        }
    }
}
