/*
 * Adds a Compose overlay on top of a face auto-capture camera fragment, with a close button and,
 * when the state allows, a warning box and a manual capture button. In onCreate, the
 * activity-scoped LiveSelfieViewModel decides whether the fragment's own view model starts its
 * manual-capture timer. The fragment view model's uiState, collected in the overlay, decides when
 * the manual button appears. onViewCreated starts the camera and reports a start failure to the
 * activity view model. Every capture result goes to that same activity view model, along with a
 * fixed file in app storage and a flag telling whether the manual button triggered it.
 */
package com.ralvivel.consumer.liveselfie_camera.passive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.core.autocapture.CaptureMode
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureFragment
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureResult
import com.bribetra.dot.face.lite.autocapture.QualityAttributeThresholdPresets
import com.ralvivel.consumer.composables.camera.CameraImageButton
import com.ralvivel.consumer.composables.camera.CameraWarningBox
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumCameraIconButton
import com.ralvivel.consumer.extensions.hasLocationPermission
import com.ralvivel.consumer.liveselfie_camera.LiveSelfieViewModel
import com.ralvivel.consumer.location.SatisLocationManager
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import java.io.File
import timber.log.Timber

internal class PassiveLiveSelfieFragment : FaceAutoCaptureFragment() {

    // @note: private flag to know if the capture was triggered by the manual capture button
    private var isManual = false

    /**
     * Scoped to this fragment and drives only the overlay's uiState.
     */
    private val viewModel: PassiveLiveSelfieViewModel by viewModels()
    /**
     * Shared with the hosting activity, so capture results, start failures and location reach code
     * outside this fragment.
     */
    private val liveSelfieViewModel: LiveSelfieViewModel by activityViewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first built in
     * onResume, and only when location permission is granted.
     */
    private val locationManager: SatisLocationManager by lazy { SatisLocationManager(requireContext()) }
    /**
     * The same path in the app's internal files directory is handed over for every capture, so
     * each capture targets one file name.
     */
    private val file: File by lazy { File(requireContext().filesDir, "profile_photo.jpg") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast lets the overlay be added as a child, and it throws if the parent's view is not
        // a ViewGroup.
        val superView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                SatisTheme {
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    PassiveLiveSelfieFragmentOverlay(uiState)
                }
            }
        }

        // Added after the camera view so the overlay draws on top of the preview.
        superView.addView(composeView)
        return superView
    }

    @Composable
    fun PassiveLiveSelfieFragmentOverlay(uiState: PassiveLiveSelfieState) {
        // Held only while the button is down; it is cleared on release just before the capture
        // request.
        var isCaptureButtonPressed by remember { mutableStateOf(false) }

        // A transparent container keeps the camera preview visible behind the controls.
        Scaffold(
            containerColor = Color.Transparent,
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                MediumCameraIconButton(
                    {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                        )
                    },
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(dimensionResource(R.dimen.spacing_4)),
                    onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )

                if (uiState.showManualCapture) {
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CameraWarningBox(
                            title = stringResource(R.string.signup_live_selfie_issues_title),
                            message = stringResource(R.string.signup_live_selfie_issues_message_v2),
                            modifier = Modifier.maestroTag("signup_live_selfie_issues_title"),
                        )

                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                        CameraImageButton(
                            pressed = isCaptureButtonPressed,
                            onPressed = { isCaptureButtonPressed = true },
                            onReleased = {
                                isCaptureButtonPressed = false
                                isManual = true
                                requestCapture(isFacePresenceRequired = false)
                            },
                            modifier = Modifier.size(60.dp),
                        )

                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_12)))
                    }
                }
            }
        }
    }

    /**
     * Renders the overlay with the manual capture controls visible.
     */
    @Preview
    @Composable
    private fun PassiveLiveSelfieFragmentOverlayPreview() {
        SatisTheme {
            PassiveLiveSelfieFragmentOverlay(
                uiState = PassiveLiveSelfieState(showManualCapture = true),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The timer starts only when the activity view model asks for manual capture; otherwise
        // the overlay shows the close button alone.
        if (liveSelfieViewModel.showManualCapture) {
            viewModel.startManualCaptureTimer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A failing start() is logged and reported instead of crashing, so the activity view model
        // can decide what the screen does next.
        try {
            start()
        } catch (e: Exception) {
            Timber.e(e)
            liveSelfieViewModel.onSdkStartFailed()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a permission granted while the app was in the background leads
        // to a fetch on return.
        if (hasLocationPermission) {
            liveSelfieViewModel.fetchLocation(locationManager)
        }
    }

    /**
     * Front camera, FIT scaling, no placeholder and automatic capture; of the standard quality
     * thresholds, only minConfidence is replaced, by MIN_CONFIDENCE, and the rest keep their
     * preset values.
     */
    override fun provideConfiguration() = Configuration(
        cameraFacing = CameraFacing.FRONT,
        cameraPreviewScaleType = CameraPreviewScaleType.FIT,
        isPlaceholderVisible = false,
        captureMode = CaptureMode.AUTO_CAPTURE,
        qualityAttributeThresholds = QualityAttributeThresholdPresets.standard.copy(
            minConfidence = MIN_CONFIDENCE,
        ),
    )

    override fun onCaptured(captured: FaceAutoCaptureResult) {
        liveSelfieViewModel.processCapturedResult(captured, file, isManual)
    }

    /**
     * Frames that produced no capture are only logged here.
     */
    override fun onProcessed(notCaptured: FaceAutoCaptureDetection) {
        Timber.i("onProcessed")
    }

    /**
     * A missing camera permission is only logged; this fragment takes no other action on it.
     */
    override fun onNoCameraPermission() {
        Timber.i("onNoCameraPermission")
    }

    companion object {
        const val MIN_CONFIDENCE = 0.15
    }
}
