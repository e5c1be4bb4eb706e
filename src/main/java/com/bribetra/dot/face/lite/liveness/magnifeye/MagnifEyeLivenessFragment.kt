/*
 * Runs an eye-zoom liveness check on top of a camera fragment by creating a face auto-capture
 * analyzer lazily, feeding it camera frames and driving overlay views from its state flows.
 * Configuration is read once in onCreate and views are bound in onViewCreated, and the analyzer is
 * built on the first call to frameAnalyzer, executor or any other access through the lazy
 * delegate. Two collectors run while the fragment is STARTED: one takes geometry emissions to size
 * the placeholder, detection layer and animation, and the other reacts to one-shot events and,
 * after start, refreshes views and calls onProcessed. A start call made before the analyzer exists
 * is remembered and replayed when the analyzer emits READY, and the final result reaches
 * subclasses through onFinished.
 */
package com.bribetra.dot.face.lite.liveness.magnifeye

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribetra.dot.autocapture.AnimationDelayCoroutine
import com.bribetra.dot.autocapture.FaceAutoCaptureCameraController
import com.bribetra.dot.autocapture.MagnifEyeAnimator
import com.bribetra.dot.autocapture.OverlayState
import com.bribetra.dot.autocapture.PlaceholderTint
import com.bribetra.dot.autocapture.PreviewConfig
import com.bribetra.dot.autocapture.TextStyler
import com.bribetra.dot.autocapture.AutoCaptureInstructions
import com.bribetra.dot.autocapture.FacePlaceholderHolder
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.camera2.CallbackGate
import com.bribetra.dot.camera2.CameraBaseFragment
import com.bribetra.dot.camera2.CameraSettings
import com.bribetra.dot.camera2.FrameAnalyzer
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.face.commons.R
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.facecapture.FaceAutoCaptureAnalyzer
import com.bribetra.dot.facecapture.ResultState
import com.bribetra.dot.facecapture.LivenessStatus
import com.bribetra.dot.image.convertRatioToShorterSideToWidth
import com.bribetra.dot.support.CameraSessionConfig
import com.bribetra.dot.support.LibraryActivation
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

/**
 * Subclasses must implement onFinished and onProcessed, and may override provideConfiguration
 * instead of passing fragment arguments.
 */
abstract class MagnifEyeLivenessFragment : CameraBaseFragment() {

  /**
   * Configuration for MagnifEyeLivenessFragment.
   *
   * @property cameraFacing Specifies which camera should be used, defaults to [CameraFacing.FRONT].
   * @property cameraPreviewScaleType Specifies how preview view fits its parent container, defaults to [CameraPreviewScaleType.FIT].
   * @property isTorchEnabled Whether torch is enabled, defaults to `false`.
   * @property isVideoCaptureEnabled Whether video capture is enabled, defaults to `false`.
   * @property isDetectionLayerVisible Whether detection layer (detected face circle etc.) should be visible, defaults to `false`.
   * @property sessionToken String token identifying the session.
   * @property isCameraPreviewVisible A flag indicating the visibility of the preview camera, defaults to `true`.
   */
  data class Configuration @JvmOverloads constructor(
          val cameraFacing: CameraFacing = CameraFacing.FRONT,
          val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
          val isTorchEnabled: Boolean = false,
          val isVideoCaptureEnabled: Boolean = false,
          val isDetectionLayerVisible: Boolean = false,
          val sessionToken: String? = null,
          val isCameraPreviewVisible: Boolean = true,
  ) {

    /**
     * Built once when the Configuration is constructed; isDetectionLayerVisible and sessionToken
     * are not part of CameraSettings and are read from the Configuration directly elsewhere.
     */
    internal val cameraConfiguration = CameraSessionConfig.FACE_LITE.let { libraryActivation ->
      CameraSettings(
              cameraSetup = libraryActivation,
              cameraFacing = cameraFacing,
              scaleType = cameraPreviewScaleType,
              isTorchEnabled = isTorchEnabled,
              isVideoCaptureEnabled = isVideoCaptureEnabled,
              isCameraPreviewVisible = isCameraPreviewVisible
      )
    }
  }

  /**
   * The Lazy object is held separately so start and stopAsync can test isInitialized() without
   * forcing the analyzer into existence.
   */
  private val analyzerDelegate = lazy { createAnalyzer() }

  private val analyzer: FaceAutoCaptureAnalyzer<ResultState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>> by analyzerDelegate

  /**
   * Set only when start is called before the analyzer exists, and cleared once the READY event
   * replays the start.
   */
  private var startRequested = false

  /**
   * Null until onCreate; every read uses !!, so any access before onCreate throws a
   * NullPointerException.
   */
  private var configuration: Configuration? = null

  internal lateinit var contentView: ConstraintLayout

  internal lateinit var detectionLayer: OverlayState

  internal lateinit var facePlaceholder: FacePlaceholderHolder

  internal lateinit var instruction: TextStyler

  internal lateinit var eyePlaceholder: PlaceholderTint

  internal var animation: MagnifEyeAnimator? = null

  /**
   * Set to true only in startInternal, so it stays true once started; while false, only READY
   * events are handled and no views are updated.
   */
  private var uiUpdatesEnabled = false

  internal val previewView: PreviewView
    get() = previewView()

  override fun cameraSettings(): CameraSettings = configuration!!.cameraConfiguration

  override fun frameAnalyzer(): FrameAnalyzer = analyzer

  /**
   * Needs a Context and a non-null configuration, so it can only succeed after onCreate. The
   * observers are attached before the analyzer is returned, so both collectors exist from the
   * moment the analyzer does.
   */
  private fun createAnalyzer(): FaceAutoCaptureAnalyzer<ResultState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>> {
    ensureCameraAccess()

    val previewQualifier = PreviewConfig(
        context = requireContext(),
        size = previewSize(),
        scaleType = configuration!!.cameraConfiguration.scaleType,
        name = configuration!!.sessionToken,
        scope = lifecycleScope
    )

    val recorder = videoCapture()

    // A new single-thread executor is created per call; the lazy delegate keeps this to one
    // analyzer and one executor per fragment instance.
    return FaceAutoCaptureCameraController(
            callbackGate = CallbackGate(),
            cameraExecutor = Executors.newSingleThreadExecutor(),
            scope = previewQualifier.scope,
            context = previewQualifier.context,
            imageSize = previewQualifier.size,
            scaleType = previewQualifier.scaleType,
            outputFileName = previewQualifier.name,
            videoCapture = recorder
    ).also { analyzer ->
      observeInitializationState(analyzer)
      observeProcessingState(analyzer)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Read before any view or analyzer setup, because both dereference configuration with !!.
    configuration = provideConfiguration()
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?,
  ): View = inflater.inflate(R.layout.dot_face_fragment_magnifeye_liveness, container, false)

  override fun onViewCreated(
          view: View,
          savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    contentView = view.findViewById(R.id.content)
    // The camera facing is stored in the overlay so updateViews can mirror face centers for the
    // front camera.
    detectionLayer = OverlayState(view.findViewById(R.id.detection), configuration!!.cameraConfiguration.cameraFacing)
    facePlaceholder = FacePlaceholderHolder(
            placeholder = view.findViewById(R.id.face_placeholder)
    )
    instruction = TextStyler(
            context = requireContext(),
            textView = view.findViewById(R.id.instruction)
    )
    eyePlaceholder = PlaceholderTint(
            context = requireContext(),
            primaryView = view.findViewById(R.id.eye),
            secondaryView = view.findViewById(R.id.eye_placeholder)
    )
  }

  /**
   * Touching analyzer here initializes the lazy delegate if nothing else has yet.
   */
  override fun executor(): Executor = analyzer.executor

  /**
   * Provides [Configuration] for the fragment. By default it is read from fragment arguments under [CONFIGURATION] key.
   */
  open fun provideConfiguration(): Configuration {
    // Arguments are read as a Serializable, using the typed overload on API 33+ and a safe cast
    // below it, so missing arguments or an object of another type both end in the
    // IllegalArgumentException. isVideoCaptureEnabled and isCameraPreviewVisible are not copied
    // and keep their defaults, false and true.
    return arguments?.let { bundle ->
      @Suppress("Deprecation")
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getSerializable(CONFIGURATION, MagnifEyeLivenessConfiguration::class.java)
      } else {
        (bundle.getSerializable(CONFIGURATION) as? MagnifEyeLivenessConfiguration)
      }
    }?.let { args ->
      Configuration(
              cameraFacing = args.cameraFacing,
              cameraPreviewScaleType = args.cameraPreviewScaleType,
              isTorchEnabled = args.torchEnabled,
              isDetectionLayerVisible = args.isDetectionLayerVisible,
              sessionToken = args.sessionToken
      )
    }
            ?: throw IllegalArgumentException("Missing `Configuration'. You should override `provideConfiguration()` method or you can set fragment arguments with `MagnifEyeLivenessConfiguration` instance under `MagnifEyeLivenessFragment.CONFIGURATION` key.")
  }

  /**
   * Starts the liveness detection process.
   */
  fun start() {
    // Checked before anything else, so start fails fast when the library is not active, even if
    // the analyzer is not built yet.
    LibraryActivation.requireActive(CameraSessionConfig.FACE_LITE)

    // For example, calling start right after the fragment is added, before the analyzer exists,
    // only sets startRequested; the later READY event calls startInternal.
    if (analyzerDelegate.isInitialized()) {
      startInternal()
    } else {
      startRequested = true
    }
  }

  private fun startIfAlreadyRequested() {
    if (startRequested) {
      startInternal()
      // Cleared after starting so a second READY event does not start the analyzer again.
      startRequested = false
    }
  }

  private fun startInternal() {
    // Enabled before analyzer.start so states emitted after starting already pass the
    // uiUpdatesEnabled gate.
    uiUpdatesEnabled = true
    analyzer.start()
  }

  /**
   * Asynchronously stops the liveness detection process.
   */
  fun stopAsync(onStopped: () -> Unit) {
    // If the analyzer was never created, nothing is stopped and onStopped is not invoked.
    if (analyzerDelegate.isInitialized()) {
      analyzer.stop {
        // The callback is launched in scope() instead of being run directly from the analyzer's
        // stop callback.
        scope().launch { onStopped() }
      }
    }
  }

  /**
   * Called when the liveness process has finished with [result].
   */
  abstract fun onFinished(result: MagnifEyeLivenessResult)

  /**
   * Called on UI thread after [ResultState] is processed.
   * Provides [FaceAutoCaptureDetection] with detection result.
   */
  abstract fun onProcessed(detection: FaceAutoCaptureDetection)

  /**
   * When the layer is hidden, faceRect stays unset, and updateViews skips the layer entirely
   * because it checks the same flag.
   */
  private fun setupDetectionLayerIfNeeded(containerInDetectionArea: RectangleDouble) {
    if (configuration!!.isDetectionLayerVisible) {
      detectionLayer.faceRect = containerInDetectionArea
    }
  }

  private fun setupFacePlaceholder(placeholderDiameterToContainerWidthRatio: Double) {
    facePlaceholder.placeholder.setup(placeholderDiameterToContainerWidthRatio)
  }

  /**
   * Replaces any previous animator each time a geometry emission arrives; when the animator
   * reports completion it tells the analyzer through onAnimationFinished.
   */
  private fun createMagnifEyeLivenessAnimation() {
    animation = MagnifEyeAnimator(
            fragment = this,
            anchorView = requireView().findViewById(R.id.instruction_anchor),
            overlayView = requireView().findViewById(R.id.target_eye_placeholder_anchor),
            onFinished = { analyzer.onAnimationFinished() }
    )
  }

  /**
   * Runs whether or not uiUpdatesEnabled is set, since READY is what triggers a pending start. The
   * event is consumed so a repeated state does not replay it.
   */
  private fun handleEvents(state: ResultState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>) {
    if (state.events.contains(ResultState.Event.READY)) {
      startIfAlreadyRequested()
      analyzer.consumeEvent(ResultState.Event.READY)
    }
  }

  /**
   * Each event is handled and then consumed in a fixed order: reset, start, zoom, finished. The
   * animation events dereference animation with !!, so they rely on a geometry emission having
   * created it.
   */
  private fun handleSoftEvents(state: ResultState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>) {
    if (state.events.contains(ResultState.Event.RESET_ANIMATION)) {
      animation!!.resetLayout()
      analyzer.consumeEvent(ResultState.Event.RESET_ANIMATION)
    }

    if (state.events.contains(ResultState.Event.START_ANIMATION)) {
      val animation = this.animation!!
      // Launched in the view lifecycle scope, so the delayed animation is cancelled when the
      // fragment's view is destroyed.
      animation.fragment.viewLifecycleOwner.lifecycleScope.launch(block = AnimationDelayCoroutine(animation))
      analyzer.consumeEvent(ResultState.Event.START_ANIMATION)
    }

    if (state.events.contains(ResultState.Event.ZOOM)) {
      val animation = this.animation!!
      val targetEyeAnchorId = animation.overlayView.id
      // Attach the bottom of the instruction to the top of the target eye anchor.
      val constraintSet = ConstraintSet()
      constraintSet.clone(animation.fragment.contentView)
      constraintSet.connect(animation.fragment.instruction.textView.id, ConstraintSet.BOTTOM, targetEyeAnchorId, ConstraintSet.TOP)
      constraintSet.applyTo(animation.fragment.contentView)
      // Sets the instruction's bottom margin to 8 after the constraint change above has moved it
      // above the eye anchor.
      animation.setBottomMargin(8.0f)
      analyzer.consumeEvent(ResultState.Event.ZOOM)
    }

    if (state.events.contains(ResultState.Event.FINISHED)) {
      // The FINISHED event is assumed to come with a non-null result.
      onFinished(state.result!!)
      analyzer.consumeEvent(ResultState.Event.FINISHED)
    }
  }

  private fun observeInitializationState(analyzer: FaceAutoCaptureAnalyzer<ResultState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>>) {
    lifecycleScope.launch {
      // Collection stops when the lifecycle drops below STARTED and restarts on return, so setup
      // runs again for any value the flow emits after restarting.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Null emissions are ignored; a non-null one carries the container rectangle and the
        // placeholder scale factor.
        analyzer.result.collect { rectScale ->
          rectScale?.let { scale ->
            setupDetectionLayerIfNeeded(scale.rectangle)
            setupFacePlaceholder(scale.scaleFactor)
            createMagnifEyeLivenessAnimation()
          }
        }
      }
    }
  }

  private fun observeProcessingState(analyzer: FaceAutoCaptureAnalyzer<ResultState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>>) {
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // READY handling comes first so a replayed start can enable UI updates for this same
        // state.
        analyzer.uiState.collect { state ->
          handleEvents(state)

          if (uiUpdatesEnabled) {
            handleSoftEvents(state)

            // set views
            updateViews(state)

            state.detection
                    ?.let { detection ->
                      onProcessed(detection)
                    }
          }
        }
      }
    }
  }

  private fun updateViews(state: ResultState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>) {
    if (configuration!!.isDetectionLayerVisible) {
      detectionLayer.run {
        // The marker is shown only with a known container rectangle, a detection and ACTIVE
        // status; otherwise it is hidden.
        if (faceRect != null && state.detection != null && state.status == LivenessStatus.ACTIVE) {
          val detection = state.detection!!
          val faceMetadata = detection.face

          if (faceMetadata?.position == null) {
            view.visibility = View.GONE
          } else {
            // Mirror the face center for the front camera and map it into the container.
            val faceCenter = detection.face!!.position!!.center
                    .let { center ->
                      if (facing == CameraFacing.FRONT) {
                        // Front camera preview is mirrored, so the face center is flipped
                        // horizontally to line up with what the user sees.
                        center.flipHorizontally()
                      } else {
                        center
                      }
                    }

            // Maps the face center into the coordinate space of the container rectangle.
            val center = faceCenter.rebaseTo(faceRect!!)

            val shorterSideSize = detection.bgraRawImage.size.convertRatioToShorterSideToWidth(detection.face!!.position!!.sizeToImageShorterSideRatio)
            // The face size in pixels, derived from the image's shorter side and the detected
            // ratio, is divided by the container width and scaled by 4; for example 120 px over a
            // 480-wide container gives 120 / 480 * 4 = 1.0.
            val faceAreaDiameter = shorterSideSize / faceRect!!.calculateWidth() * 4

            view.setPosition(center, faceAreaDiameter)
            view.visibility = View.VISIBLE
          }
        } else {
          view.visibility = View.GONE
        }
      }
    }

    // The candidate style applies only during candidate selection before a result exists; any
    // other state restores the default style.
    facePlaceholder.placeholder.let { holder ->
      if (state.isCandidateSelection && state.result == null) {
        holder.applyCandidateStyle()
      } else {
        holder.resetStyle()
      }
    }

    eyePlaceholder.applyState(state)

    instruction.run {
      when {
        // Branches are tried in order: validator-driven instructions during live detection, then
        // candidate selection, then eye centering; any other state resets the palette and hides
        // the text.
        state.detection != null && state.status != LivenessStatus.COMPLETED && !state.isCandidateSelection && !state.isEyeCentering -> {
          val detection = state.detection!!
          val instructionRes = AutoCaptureInstructions
                  .resolveInstructionId(detection.validatorIdentifiers, emptySet())
          // Text and visibility change only when palette.shouldShow() returns true. Otherwise the
          // previous text stays on screen.
          if (palette.shouldShow(instructionRes)) {
            textView.setText(instructionRes!!)
            textView.visibility = View.VISIBLE
          }
        }

        state.isCandidateSelection && state.result == null -> {
          val overlayTextRes = R.string.dot_face_face_auto_capture_instruction_candidate_selection
          textView.setText(overlayTextRes)
          textView.visibility = View.VISIBLE
        }

        !state.isCandidateSelection && state.result == null && state.isEyeCentering -> {
          val overlayTextRes = R.string.dot_face_magnifeye_liveness_instruction_eye_centering
          textView.setText(overlayTextRes)
          textView.visibility = View.VISIBLE
        }

        else -> {
          palette.reset()
          textView.visibility = View.GONE
        }
      }

      // Colors are set on every state, independent of which text branch ran, using
      // candidate-selection colors only while selection is in progress.
      if (state.isCandidateSelection) {
        applyColors(textColorRes = com.bribetra.dot.ui.R.color.dot_instruction_candidate_selection_text, backgroundColorRes = com.bribetra.dot.ui.R.color.dot_instruction_candidate_selection_background)
      } else {
        if (!state.isCandidateSelection) {
          applyColors(textColorRes = com.bribetra.dot.ui.R.color.dot_instruction_text, backgroundColorRes = com.bribetra.dot.ui.R.color.dot_instruction_background)
        }
      }
    }
  }

  companion object {
    /**
     * The key that the default provideConfiguration reads a MagnifEyeLivenessConfiguration from in
     * the fragment arguments.
     */
    @Deprecated("Overriding method `provideConfiguration()` is preferred way of providing configuration.")
    const val CONFIGURATION = "configuration"
  }
}
