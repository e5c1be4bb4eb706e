/*
 * Runs a front-camera face capture screen whose layout and flow depend on a mode string read from
 * the fragment arguments. Except in the settings and the two document modes, face analysis drives
 * an automatic flow: one face looking straight starts a 3-2-1 countdown that captures a frame. The
 * user then turns to each direction in the active direction map, and overlay progress bars follow
 * each turn. When every direction is done, the frame is saved and a result is posted. A manual
 * capture button, shown directly or after a coroutine delay, saves a frame at once instead. The
 * camera is started in onResume and destroyed in onPause.
 */
package com.ralvivel.consumer.scanner.camerax.face

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageCaptureException
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.ralvivel.consumer.extensions.centerSquareCrop
import com.ralvivel.consumer.extensions.hasLocationPermission
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.vibrateForFeedback
import com.ralvivel.consumer.location.SatisLocationManager
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.R as ScannerR
import com.ralvivel.consumer.scanner.camerax.ScannerFragment
import com.ralvivel.consumer.scanner.camerax.VisionType
import com.ralvivel.consumer.scanner.camerax.analyzer.facerecognition.FaceLooking
import com.ralvivel.consumer.scanner.databinding.FragmentFaceScannerBinding
import com.ralvivel.customer.analytics.AnalyticsTracker
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Asks the base scanner for face recognition analysis only; frames come back through
 * onFaceFeatures, and results leave through parentFragmentManager fragment results keyed by the
 * request keys from the arguments.
 */
class ScannerFaceFragment : ScannerFragment(
    listOf(VisionType.FACE_RECOGNITION)
) {

    /**
     * Inflated on first access, which happens in onCreate before any view exists, so the same
     * binding instance is what onCreateView later returns as the root.
     */
    private val binding: FragmentFaceScannerBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentFaceScannerBinding.inflate(layoutInflater)
    }
    /**
     * Fills lastLocation once at view creation; results posted before the lookup finishes carry no
     * location.
     */
    private val locationManager by lazy { SatisLocationManager(requireContext()) }
    private val analytics by lazy { AnalyticsTracker(requireContext()) }
    private var faceDebounce = 1000L
    /**
     * Set only in the live selfie mode; while it is null, addEvent sends nothing.
     */
    private var eventPrefix: String? = null

    override fun getDefaultCamera() = CameraSelector.DEFAULT_FRONT_CAMERA

    /**
     * Put into result bundles under "location" only when non-null.
     */
    private var lastLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            // Read once, before the listener exists, so each later inset pass adds the navigation
            // bar height to the layout's own margin rather than to a margin already increased by
            // an earlier pass.
            val defaultBottomMargin: Int =
                (cameraButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                appBar.layoutParams = (appBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = statusInsets.top
                }

                cameraButton.layoutParams =
                    (cameraButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomMargin = defaultBottomMargin + navInsets.bottom
                    }
                // Consuming the insets keeps child views from applying them again on top of these
                // margins.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Hands the bound views to fields inherited from the base scanner, which uses them for
        // preview and overlay drawing.
        rootContainer = binding.root
        viewFinder = binding.viewFinder
        scanLine = binding.scanLine.apply { setGone() }
        graphicalOverlay = binding.graphicOverlayFinder
        // The cutout of the selfie overlay becomes targetBounds, so the face target follows the
        // overlay's measured size.
        binding.liveSelfieOverlay.setOnCutoutSizeChangedListener {
            targetBounds = it
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addEvent("Starting")

        binding.backButton.setOnClickListener {
            parentFragmentManager.setFragmentResult(requestKeyScanBack, Bundle())
        }

        binding.flashButton.setOnClickListener {
            // flashOn takes the boolean the camera manager returns, or false when no camera
            // manager exists yet; the icon is swapped before that call either way.
            flashOn = if (flashOn) {
                binding.flashButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_flash_off_16
                    )
                )
                cameraManager?.turnOffFlash() ?: false
            } else {
                binding.flashButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_flash_on_16
                    )
                )
                cameraManager?.turnOnFlash() ?: false
            }
        }

        // Each mode only adjusts view visibility and texts; a mode string that matches no branch
        // keeps the layout defaults.
        when (cameraMode) {
            EXTRA_CAMERA_MODE_SELFIE -> {
                with(binding) {
                    title.text = getString(R.string.signup_selfie_title)
                    suggestion.show(true)
                    suggestion.text = getString(R.string.signup_selfie_description)
                    selfieGuide.setVisible()
                    liveSelfieDirection.setGone()
                    guideChangePhone.show(false)
                    cameraButton.show(false)
                    liveSelfieMoveLeft.text = getString(R.string.live_selfie_intro_camera)
                    liveSelfieMoveLeft.setVisible()
                }
            }
            EXTRA_CAMERA_MODE_LIVE_SELFIE -> {
                // Only this mode sets a prefix, so analytics events are sent only from the live
                // selfie flow.
                eventPrefix = "signup_live_selfie_"
                with(binding) {
                    title.text = getString(R.string.signup_selfie_title)
                    suggestion.show(true)
                    suggestion.text = getString(R.string.signup_selfie_description)
                    guideLiveSelfie.show(true)
                    guideChangePhone.show(false)
                    liveSelfieDirection.setVisible()
                    liveSelfieMoveLeft.text = getString(R.string.live_selfie_intro_camera)
                    liveSelfieMoveLeft.setVisible()
                    flashButton.setGone()
                    cameraButton.setGone()
                    suggestionContainer.setGone()
                    liveSelfieDirection.clearAnimation()
                }
            }
            EXTRA_CAMERA_MODE_CONFIRMATION_LIVE_SELFIE -> {
                with(binding) {
                    title.text = getString(R.string.signup_selfie_title)
                    suggestion.show(true)
                    suggestion.text = getString(R.string.signup_selfie_description)
                    guideLiveSelfie.show(true)
                    guideChangePhone.show(false)
                    liveSelfieDirection.setVisible()
                    liveSelfieMoveLeft.text = getString(R.string.live_selfie_intro_camera)
                    liveSelfieMoveLeft.setVisible()
                    flashButton.setGone()
                    cameraButton.setGone()
                    suggestionContainer.setGone()
                    // This mode also hides back, so the screen can only be left by finishing the
                    // face turns.
                    backButton.setGone()
                }
            }
            EXTRA_CAMERA_MODE_SELFIE_FOR_DOCUMENT -> {
                with(binding) {
                    title.text = getString(R.string.selfie_request_title)
                    liveSelfieMoveLeft.setGone()
                    suggestion.setGone()
                    guideChangePhone.setVisible()

                    warningTitle.text = getString(R.string.camera_face_not_detected)
                    warningDescription.setGone()
                    warningContainer.setGone()
                }
            }
            EXTRA_CAMERA_MODE_SELFIE_FOR_DOCUMENT_WITH_DESCRIPTION -> {
                with(binding) {
                    title.text = getString(R.string.change_number_camera_title)
                    liveSelfieMoveLeft.show(false)
                    suggestion.show(true)
                    suggestion.text = getString(R.string.change_number_camera_description)
                    guideChangePhone.show(true)

                    warningTitle.text = getString(R.string.camera_face_not_detected)
                    warningDescription.setGone()
                    warningContainer.setGone()
                }
            }
            EXTRA_CAMERA_MODE_SELFIE_SETTINGS -> {
                with(binding) {
                    title.setGone()
                    suggestion.setGone()
                    suggestionContainer.setGone()
                    settingsProfilePicture.setVisible()
                    profilePictureDescriptionContainer.setVisible()
                    selfieGuide.setVisible()
                    liveSelfieDirection.setGone()
                    guideChangePhone.setGone()
                    flashButton.setVisible()
                    liveSelfieMoveLeft.setGone()
                    warningContainer.setGone()
                    cameraButton.setVisible()
                }
                // Settings mode shows the capture button from the start, which also makes
                // startManualTimer return at once.
                faceDebounce = 1
            }
        }

        // The manual path: the loader stays visible until a result is posted or capture or saving
        // fails.
        binding.cameraButton.setOnClickListener {
            it.context.vibrateForFeedback()
            binding.loader.show()
            snapImage(true)
        }

        onScannerVisible()

        // Confirmation and settings modes skip the location lookup, so their results never include
        // a location.
        if (cameraMode != EXTRA_CAMERA_MODE_CONFIRMATION_LIVE_SELFIE && cameraMode != EXTRA_CAMERA_MODE_SELFIE_SETTINGS) {
            getUserLocation()
        }
        // A retry shows the manual button immediately; otherwise it appears after 10 seconds
        // unless the timer is restarted or the button is already shown.
        startManualTimer(if (isRetry) 0 else FACE_IDLE_TIMER_MS)
    }

    override fun onResume() {
        super.onResume()
        // The camera is rebuilt on every resume because onPause destroys it.
        if (isAdded) startCamera(requireContext())
    }

    override fun onPause() {
        super.onPause()
        // Dropping the manager also makes flash clicks fall back to false until the next resume.
        cameraManager?.destroy()
        cameraManager = null
        binding.flashButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_flash_off_16
            )
        )
        // Flash state and icon go back to off, so the toggle starts from off after the camera is
        // rebuilt.
        flashOn = false
    }

    override fun onCameraInfo(hasFlash: Boolean) {
        // Runs after mode setup, so it can show the flash button even in modes that hid it.
        binding.flashButton.visibility = if (hasFlash) View.VISIBLE else View.GONE
    }

    override fun onCameraState(state: CameraState) {
        // The turn overlay appears only once the camera is open and only in the two live modes.
        if (state.type == CameraState.Type.OPEN && showLiveSelfieOverlay) {
            binding.liveSelfieOverlay.setVisible()
        }
    }

    /**
     * Start value for the next progress animation; kept so a bar animates from where the previous
     * update left it.
     */
    private var lastProgress: Float = 0.0f

    /**
     * Animates over 100 ms from lastProgress to the target and passes each frame value to the
     * callback, which is where lastProgress is updated.
     */
    private fun updateProgressAnimated(progress: Float, onValueUpdate: (Float) -> Unit) {
        val animator =
            ValueAnimator.ofFloat(lastProgress, progress).setDuration(100)
        animator.addUpdateListener { valueAnimator ->
            val newValue: Float = valueAnimator.animatedValue as Float
            onValueUpdate(newValue)
        }
        animator.start()
    }

    /**
     * Only the bar for the pending direction moves, fed with that side's amount from the
     * straight-looking reading; a direction already marked done is not animated again.
     */
    private fun updateProgressFeedback(faceLooking: FaceLooking.Straight) {
        val leftDirection = nextDirection is FaceLooking.Left

        if (leftDirection) {
            if (selfieDirections[FaceLooking.Left] == false)
                updateProgressAnimated(faceLooking.leftAmount, onValueUpdate = { newValue ->
                    lastProgress = newValue
                    binding.liveSelfieOverlay.leftFeedbackProgress = newValue
                })
        }

        if (nextDirection is FaceLooking.Right) {
            if (selfieDirections[FaceLooking.Right] == false)
                updateProgressAnimated(faceLooking.rightAmount, onValueUpdate = { newValue ->
                    lastProgress = newValue
                    binding.liveSelfieOverlay.rightFeedbackProgress = newValue
                })
        }
    }

    /**
     * Returns the first pending direction in map order, so Left is requested before Right; null
     * means every direction is done.
     */
    private val nextDirection: FaceLooking?
        get() = selfieDirections.entries.find { !it.value }?.key

    override fun onFaceFeatures(faceCount: Int, faceLooking: FaceLooking, isBlinking: Boolean) {
        super.onFaceFeatures(faceCount, faceLooking, isBlinking)

        // Analysis callbacks can arrive after the fragment is detached; touching views or
        // resources then would fail.
        if (isDetached || context == null) return

        if (cameraMode == EXTRA_CAMERA_MODE_SELFIE_SETTINGS
            || cameraMode == EXTRA_CAMERA_MODE_SELFIE_FOR_DOCUMENT
            || cameraMode == EXTRA_CAMERA_MODE_SELFIE_FOR_DOCUMENT_WITH_DESCRIPTION
        ) return

        // Zero or several faces restart the whole flow, clearing completed turns and any running
        // countdown.
        if (faceCount != 1) {
            resetFlow()
            addEvent("face_issue", faceCount)
            return
        } else {
            // After the countdown snap, the first analysed frame shows the prompt for the pending
            // direction.
            if (snappedImage && !faceTurningEnabled) {
                val nextDirection = nextDirection
                enableFaceTurningFor(nextDirection)
            }
            if (snappedImage && faceLooking is FaceLooking.Straight) {
                updateProgressFeedback(faceLooking)

            }

            // A turn counts only when the reading equals the pending direction; turning the other
            // way first is ignored.
            if (snappedImage && faceLooking == nextDirection) {
                selfieDirections[faceLooking] = true

                // Completion animates the bar to 1 and resets lastProgress to 0, so the next
                // direction's bar starts from empty.
                if (faceLooking is FaceLooking.Left) {
                    updateProgressAnimated(
                        1f,
                        onValueUpdate = { newValue ->
                            lastProgress = 0.0f
                            binding.liveSelfieOverlay.leftFeedbackProgress = newValue
                        }
                    )
                }

                if (faceLooking is FaceLooking.Right) {
                    updateProgressAnimated(
                        1f,
                        onValueUpdate = { newValue ->
                            lastProgress = 0.0f
                            binding.liveSelfieOverlay.rightFeedbackProgress = newValue
                        }
                    )
                }

                context?.vibrateForFeedback()

                // Another direction remains: swap the arrow and prompt for it and stop here;
                // clearAnimation is needed because enableFaceTurningFor only sets an arrow when
                // none is animating.
                nextDirection?.let {
                    binding.liveSelfieDirection.clearAnimation()
                    binding.liveSelfieDirection.setImageDrawable(null)
                    enableFaceTurningFor(it)
                    return
                }

                // All directions completed: save the selfie and return the result
                lifecycleScope.launch {
                    // Saves the frame from the countdown snap, not the current frame; a failed
                    // save posts nothing.
                    if (writeToFile(currentSelfie!!, selfiePhotoFile) != true) return@launch
                    // isLive true marks the turn flow; the location is added only when the lookup
                    // has finished.
                    parentFragmentManager.setFragmentResult(requestKeyScanResult, bundleOf("uri" to selfiePhotoUri, "isLive" to true).let {
                        lastLocation?.let { loc ->
                            return@let it.apply { putParcelable("location", loc) }
                        } ?: it
                    })
                }
            } else if (!snappedImage && faceLooking is FaceLooking.Straight) {
                // Both side amounts under 0.5 means the face is close to straight before the
                // countdown starts; startCountDownTimer ignores repeat calls while one is running.
                if (faceLooking.leftAmount < 0.5f && faceLooking.rightAmount < 0.5f) {
                    startCountDownTimer()
                }
            }
        }
    }

    /**
     * Puts the screen back at the stage before any capture: intro text, no arrow, no completed
     * turns, no countdown.
     */
    private fun resetFlow() {
        binding.liveSelfieMoveLeft.text =
            getString(R.string.live_selfie_intro_camera)
        binding.liveSelfieMoveLeft.setVisible()
        binding.liveSelfieDirection.clearAnimation()
        binding.liveSelfieDirection.setImageDrawable(null)
        resetFaceFlow()
        cancelCountDownTimer()
    }

    /**
     * Directions for every mode except confirmation; insertion order fixes the order in which
     * turns are requested.
     */
    private val liveSelfieDirections = mutableMapOf<FaceLooking, Boolean>(
        FaceLooking.Left to false,
        FaceLooking.Right to false,
    )

    /**
     * Separate map so the confirmation pass tracks its own completed turns.
     */
    private val confirmLiveSelfieDirections = mutableMapOf<FaceLooking, Boolean>(
        FaceLooking.Left to false,
        FaceLooking.Right to false,
    )

    private var countDownTimer: CountDownTimer? = null
    private var countDownTimerRunning: Boolean = false

    /**
     * Cleared by resetFaceFlow, set once a turn prompt has been shown.
     */
    private var faceTurningEnabled: Boolean = false

    /**
     * A null direction, meaning all are done, leaves the screen unchanged.
     */
    private fun enableFaceTurningFor(faceLooking: FaceLooking?) {
        if (faceLooking == null) return
        binding.liveSelfieMoveLeft.text = getTextFor(faceLooking)
        binding.liveSelfieMoveLeft.setVisible()
        if (faceLooking is FaceLooking.Left) addEvent("look_left")
        if (faceLooking is FaceLooking.Right) addEvent("look_right")
        // An arrow already animating is kept; callers clear the animation first when the direction
        // changes.
        if (binding.liveSelfieDirection.animation == null) {
            binding.liveSelfieDirection.setImageResource(getArrowResourceFor(faceLooking))
            binding.liveSelfieDirection.startAnimation(getAnimationFor(faceLooking))
        }
        faceTurningEnabled = true
    }

    /**
     * Every direction other than Right gets the left arrow.
     */
    private fun getArrowResourceFor(faceLooking: FaceLooking): Int = when (faceLooking) {
        is FaceLooking.Right -> ScannerR.drawable.img_countdown_arrow_right
        else -> ScannerR.drawable.img_countdown_arrow_left
    }

    /**
     * Clears completed turns for the current mode's map only, then drops the snapped state so the
     * next straight face starts a new countdown.
     */
    private fun resetFaceFlow() {
        selfieDirections.entries.forEach { entry ->
            selfieDirections[entry.key] = false
        }
        snappedImage = false
        binding.liveSelfieOverlay.leftFeedbackProgress = 0.0f
        binding.liveSelfieOverlay.rightFeedbackProgress = 0.0f
        faceTurningEnabled = false
    }

    /**
     * Left, and any direction not matched above, get the move-left text.
     */
    private fun getTextFor(looking: FaceLooking): String = when (looking) {
        is FaceLooking.Right -> getString(R.string.live_selfie_move_right)
        is FaceLooking.Down -> getString(R.string.live_selfie_move_down)
        is FaceLooking.Up -> getString(R.string.live_selfie_move_up)
        else -> getString(R.string.live_selfie_move_left)
    }

    private fun getAnimationFor(looking: FaceLooking): TranslateAnimation = when (looking) {
        is FaceLooking.Down, is FaceLooking.Up -> animateUpDown
        else -> animateLeftRight
    }

    /**
     * Slides the arrow 100 px each way horizontally, reversing every 1200 ms without end until
     * cleared.
     */
    private val animateLeftRight = TranslateAnimation(-100.0f, 100.0f, 0.0f, 0.0f).apply {
        duration = 1200
        fillAfter = true
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    }

    /**
     * Same motion on the vertical axis, used for Up and Down.
     */
    private val animateUpDown = TranslateAnimation(0.0f, 0.0f, -100.0f, 100.0f).apply {
        duration = 1200
        fillAfter = true
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    }

    /**
     * Holds the frame from the automatic snap until all turns are done.
     */
    private var currentSelfie: Bitmap? = null

    /**
     * Returns the result of the last expression: the compress boolean on success, or Unit when an
     * IOException was caught, so callers compare with true.
     */
    private suspend fun writeToFile(bitmap: Bitmap, file: File) = withContext(Dispatchers.IO) {
        // The square crop runs on the IO dispatcher together with the write.
        val croppedCurrentSelfie = bitmap.centerSquareCrop(1080)

        try {
            // Quality 100 JPEG; use closes the stream even if compress throws.
            file.outputStream().use { out ->
                croppedCurrentSelfie.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        } catch (exception: IOException) {
            Timber.e("onPictureTaken: Unable to save file: $exception")
            // Toasts must be shown on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), "Unable to save file", Toast.LENGTH_LONG).show()
            }
        }
    }

    private var snappedImage: Boolean = false
    /**
     * True only for the live and confirmation live modes.
     */
    private val showLiveSelfieOverlay
        get() = cameraMode == EXTRA_CAMERA_MODE_LIVE_SELFIE || cameraMode == EXTRA_CAMERA_MODE_CONFIRMATION_LIVE_SELFIE

    /**
     * Picks the direction map for the current mode; every read and write of turn progress goes
     * through this.
     */
    private val selfieDirections
        get() = when (cameraMode) {
            EXTRA_CAMERA_MODE_CONFIRMATION_LIVE_SELFIE -> confirmLiveSelfieDirections
            else -> liveSelfieDirections
        }

    /**
     * runCallback false is the countdown snap, which keeps the frame in memory and starts the turn
     * flow; true is the manual button, which saves and posts at once.
     */
    internal fun snapImage(runCallback: Boolean) {
        lifecycleScope.launch {
            try {
                // No camera manager, for example after onPause, ends the capture silently.
                val bitmap = cameraManager?.captureImage() ?: return@launch
                addEvent(if (runCallback) "manual" else "automatic")

                if (!runCallback) {
                    currentSelfie = bitmap
                    snappedImage = true
                    // Only the two live modes get the turn prompt here; in other modes
                    // onFaceFeatures shows it on a later frame.
                    if (cameraMode == EXTRA_CAMERA_MODE_CONFIRMATION_LIVE_SELFIE || cameraMode == EXTRA_CAMERA_MODE_LIVE_SELFIE) {
                        val nextDirection = nextDirection
                        enableFaceTurningFor(nextDirection)

                        binding.cameraButton.setGone()
                        binding.warningContainer.setGone()
                        // The manual fallback is restarted with 18 seconds, or 0 on a retry, to
                        // finish the turns.
                        startManualTimer(if (isRetry) 0 else FACE_LEFT_TIMER_MS)
                    }
                } else {
                    // A failed save hides the loader so the button can be pressed again.
                    if (writeToFile(bitmap, selfiePhotoFile) != true) {
                        binding.loader.hide()
                        return@launch
                    }
                    // isLive false marks a manual capture.
                    parentFragmentManager.setFragmentResult(requestKeyScanResult, bundleOf("uri" to selfiePhotoUri, "isLive" to false).let {
                        lastLocation?.let { loc ->
                            return@let it.apply { putParcelable("location", loc) }
                        } ?: it
                    })
                }
            } catch (exception: ImageCaptureException) {
                // Capture failures reset the loader and show a generic error; the flow state stays
                // unchanged.
                binding.loader.hide()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_generic),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private var manualButtonTimerJob: Job? = null

    // Shows the manual capture button and a warning once the delay has passed
    private fun startManualTimer(time: Long) {
        // Once the button is shown it stays; a new timer is not started.
        val buttonIsVisible = binding.cameraButton.visibility == View.VISIBLE
        if (buttonIsVisible) return

        if (cameraMode != EXTRA_CAMERA_MODE_CONFIRMATION_LIVE_SELFIE && cameraMode != EXTRA_CAMERA_MODE_SELFIE_SETTINGS) lifecycleScope.launch {
            // Cancelling and joining the old job first makes sure its cancellation branch has
            // hidden the button before the new delay starts.
            if (manualButtonTimerJob?.isActive == true) {
                manualButtonTimerJob?.cancelAndJoin()
            }
            manualButtonTimerJob = launch {
                try {
                    delay(time)
                    binding.cameraButton.setVisible()
                    binding.warningTitle.text =
                        getString(R.string.signup_live_selfie_issues_title)
                    binding.warningDescription.text =
                        getString(R.string.signup_live_selfie_issues_message_v2)
                    binding.warningContainer.setVisible()

                } catch (ex: CancellationException) {
                    binding.cameraButton.setGone()
                    binding.warningContainer.setGone()
                }
            }
        }
    }

    private fun getUserLocation() {
        lifecycleScope.launch {
            // Without location permission lastLocation stays null and results carry no location.
            if (hasLocationPermission) {
                val lastLocation = locationManager.getCurrentLocation()
                this@ScannerFaceFragment.lastLocation = lastLocation
            }
        }
    }

    private fun startCountDownTimer() {
        // Both checks keep frame-by-frame calls from stacking timers; cancelCountDownTimer clears
        // them so a new countdown can start.
        if (countDownTimer == null && !countDownTimerRunning) {
            addEvent("countdown")
            countDownTimerRunning = true
            binding.liveSelfieDirection.setVisible()
            // Counter read by onTick; the drawables show 3, 2, 1 and any tick after 1 hides the
            // view.
            var countDown = 3
            binding.liveSelfieDirection.setImageResource(ScannerR.drawable.img_countdown_number_3)
            binding.liveSelfieMoveLeft.text =
                getString(R.string.live_selfie_stay_still_camera)

            // Shows 3-2-1 and takes the picture automatically when finished
            countDownTimer = object : CountDownTimer(
                3000, 950
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    when (countDown) {
                        3 -> binding.liveSelfieDirection.setImageResource(ScannerR.drawable.img_countdown_number_3)
                        2 -> binding.liveSelfieDirection.setImageResource(ScannerR.drawable.img_countdown_number_2)
                        1 -> binding.liveSelfieDirection.setImageResource(ScannerR.drawable.img_countdown_number_1)
                        else -> binding.liveSelfieDirection.setGone()
                    }
                    countDown--
                }

                override fun onFinish() {
                    // countDownTimer is left non-null here, so no new countdown starts until
                    // resetFlow cancels it after the face is lost.
                    snapImage(false)
                    countDownTimerRunning = false
                }
            }.start()
        }
    }

    private fun cancelCountDownTimer() {
        binding.liveSelfieDirection.setGone()
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimerRunning = false
    }

    /**
     * Falls back to SELFIE only when there are no arguments; with arguments but no stored mode it
     * is an empty string, which matches none of the modes.
     */
    private val cameraMode: String by lazy {
        arguments?.getString(EXTRA_CAMERA_MODE, "") ?: EXTRA_CAMERA_MODE_SELFIE
    }

    /**
     * Both request keys fall back to "RESULT" when missing.
     */
    private val requestKeyScanResult: String by lazy {
        arguments?.getString(REQUEST_KEY_SCAN) ?: "RESULT"
    }

    private val requestKeyScanBack: String by lazy {
        arguments?.getString(REQUEST_KEY_BACK) ?: "RESULT"
    }

    private val isRetry: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_RETRY, false) ?: false
    }

    private var lastEvent: String? = null

    /**
     * Sends only when a prefix exists and the prefixed name differs from the last one sent, so
     * repeated frames with the same event produce one entry.
     */
    private fun addEvent(event: String, faceCount: Int? = null) {
        eventPrefix?.let { prefix ->
            val eventWithPrefix = "$prefix$event"
            if (lastEvent != eventWithPrefix) {
                lastEvent = eventWithPrefix
                Timber.wtf(eventWithPrefix)
                analytics.fireEvent(eventWithPrefix) { params ->
                    faceCount?.let {
                        // The face count is added only for events that pass one, such as
                        // face_issue.
                        params.putInt("faceCount", faceCount)
                    }
                }
            }
        }
    }

    /**
     * Stored in the app's private files directory; the name comes from the arguments, or "tmp" if
     * none was given.
     */
    private val selfiePhotoFile by lazy {
        File(
            requireContext().filesDir,
            arguments?.getString(EXTRA_FILE_NAME) ?: "tmp"
        )
    }

    /**
     * A file scheme Uri for the saved selfie, put in every result bundle under "uri".
     */
    private val selfiePhotoUri by lazy { Uri.fromFile(selfiePhotoFile) }

    companion object {
        const val TAG = "ScannerFragment"
        private const val REQUEST_KEY_SCAN = "REQUEST_KEY_SCAN"
        private const val REQUEST_KEY_BACK = "REQUEST_KEY_BACK"
        private const val EXTRA_CAMERA_MODE = "EXTRA_CAMERA_MODE"
        private const val EXTRA_CAMERA_MODE_SELFIE = "SELFIE"
        private const val EXTRA_CAMERA_MODE_SELFIE_FOR_DOCUMENT = "SELFIE_DOCUMENT"
        private const val EXTRA_CAMERA_MODE_SELFIE_FOR_DOCUMENT_WITH_DESCRIPTION =
            "SELFIE_DOCUMENT_WITH_DESCRIPTION"
        private const val EXTRA_CAMERA_MODE_SELFIE_SETTINGS = "SELFIE_SETTINGS"
        private const val EXTRA_CAMERA_MODE_LIVE_SELFIE = "LIVE_SELFIE"
        private const val EXTRA_CAMERA_MODE_CONFIRMATION_LIVE_SELFIE =
            "CONFIRMATION_LIVE_SELFIE"
        private const val EXTRA_FILE_NAME = "EXTRA_FILE_NAME"
        private const val EXTRA_IS_RETRY = "EXTRA_IS_RETRY"
        private const val CROP_IMAGE = "CROP_IMAGE"
        /**
         * Delay before the manual button after the automatic snap, while the user is asked to
         * turn.
         */
        private const val FACE_LEFT_TIMER_MS = 18_000L
        /**
         * Delay before the manual button from view creation when no automatic snap has happened.
         */
        private const val FACE_IDLE_TIMER_MS = 10_000L

        /**
         * Only builds the arguments bundle; a null crop is stored as true and a null mode or file
         * name makes the lazy readers use their defaults.
         */
        fun newInstance(
            requestKeyScanResult: String,
            requestKeyScanBack: String,
            cameraMode: String?,
            fileName: String?,
            crop: Boolean? = true,
            isRetry: Boolean = false,
        ) = ScannerFaceFragment().apply {
            arguments = Bundle().apply {
                putString(REQUEST_KEY_SCAN, requestKeyScanResult)
                putString(REQUEST_KEY_BACK, requestKeyScanBack)
                putString(EXTRA_CAMERA_MODE, cameraMode)
                putString(EXTRA_FILE_NAME, fileName)
                putBoolean(CROP_IMAGE, crop ?: true)
                putBoolean(EXTRA_IS_RETRY, isRetry)
            }
        }
    }
}
