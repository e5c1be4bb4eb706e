/*
 * Runs a camera code-scanning screen and hands each decoded code to the host activity. The
 * fragment gives its own layout views to the base scanner and starts the camera only once camera
 * permission is held. It also reports flash availability and flash changes to the view model. The
 * view model is shared with the activity: its state shows or hides a Compose "insert manually"
 * chip, and its events stop or resume the camera, pass in gallery results or switch the flash. A
 * separate event bus can pause scanning behind an error dialog. The camera manager is destroyed on
 * every stop, and startCamera runs again on start.
 */
package com.ralvivel.consumer.main.presentation.qrcode.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.chip.RegularDynamicActionChip
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.main.databinding.FragmentQrCodeScannerBinding
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeViewModel
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.ScannerFragment
import com.ralvivel.consumer.scanner.camerax.VisionType
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.main.api.MainQrScanListener
import kotlin.LazyThreadSafetyMode

/**
 * Only this request code is handled in onRequestPermissionsResult, and only the first grant result
 * is checked there.
 */
private const val REQUEST_CAMERA_PERMISSION = 1001

class QrCodeScannerFragment : ScannerFragment(listOf(VisionType.ALL_CODE)) {

    /**
     * Assigned in onAttach, which throws unless the host context implements MainQrScanListener.
     */
    private var scanListener: MainQrScanListener? = null

    /**
     * Inflated once, on first access, and kept by the lazy delegate, so onCreateView and every
     * later callback use the same view instances.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentQrCodeScannerBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so this fragment and others in the same activity share one scanner
     * state and event stream; view model exceptions go to archExceptionHandler.
     */
    private val viewModel: QrCodeViewModel by activityViewModels(
        factoryProducer = {
            DefaultViewModelFactory(
                ::archExceptionHandler,
                QrCodeViewModel::class.java
            )
        }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        scanListener = if (context is MainQrScanListener) {
            context
        } else {
            throw RuntimeException(context.toString() + " must implement MainQrScanListener")
        }
    }

    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.apply {

        // The composition is disposed when the view tree's lifecycle is destroyed; tapping the
        // chip sends ScannerInsertManuallyPressed to the view model.
        composeInsertManually.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    RegularDynamicActionChip(
                        text = stringResource(id = R.string.main_scanner_insert_amount),
                        onClick = {
                            viewModel.onUser(QrCodeAction.ScannerInsertManuallyPressed)
                        },
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_keyboard),
                            contentDescription = null,
                        )
                    }
                }
            }
        }
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These base scanner views are all assigned before super.onViewCreated runs.
        rootContainer = binding.root
        viewFinder = binding.viewFinder
        scanLine = binding.scanLine.apply {
            // Each scan line animation takes 1200 ms.
            setAnimationDuration(1200)
        }
        graphicalOverlay = binding.graphicOverlayFinder
        super.onViewCreated(view, savedInstanceState)

        onScannerVisible()
        // Scanner state only toggles the chip's visibility; view model events and bus events are
        // collected through the immediate helper.
        collectFlowWithLifecycle(viewModel.scannerState, ::onScannerState)
        collectFlowImmediate(viewModel.scannerEvents, ::onScannerEvent)
        collectFlowImmediate(QrCodeScannerEventBus.events, ::onEventBus)
    }

    override fun onStart() {
        super.onStart()
        // Without permission the camera stays off here and is started from
        // onRequestPermissionsResult once the user grants it.
        if (hasCameraPermission) {
            startCamera(requireContext())
            scanLine?.start()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    override fun onStop() {
        super.onStop()
        // After the manager is nulled, triggerFlash(false) cannot reach a camera: turnOffFlash is
        // skipped, "?: false" sets flashOn to false, and FlashTriggered(false) is still reported.
        cameraManager?.destroy()
        cameraManager = null
        triggerFlash(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera starts only for request code 1001 with a non-empty result whose first entry
        // is granted; on denial nothing happens, and the next onStart asks again.
        if (requestCode == REQUEST_CAMERA_PERMISSION &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera(requireContext())
            scanLine?.start()
        }
    }

    private fun onScannerState(state: QrCodeScannerState) {
        binding.apply {
            composeInsertManually.isVisible = state.insertManuallyVisible
        }
    }

    private fun onScannerEvent(event: QrCodeScannerEvent) {
        when (event) {
            // Releases the camera like onStop does, but leaves the flash state and scan line
            // untouched.
            QrCodeScannerEvent.StopScanner -> {
                cameraManager?.destroy()
                cameraManager = null
            }
            QrCodeScannerEvent.ResumeScanner -> {
                resumeScanner()
            }
            is QrCodeScannerEvent.OnGalleryImageResult -> {
                // Gallery codes go through onResult, so they are dropped while isQrScannerActive
                // is false.
                onResult(event.code, event.type)
            }
            is QrCodeScannerEvent.TriggerFlash -> {
                triggerFlash(event.turnedOn)
            }
        }
    }

    /**
     * Exceptions are forwarded only when the host is a BaseActivity; otherwise they are dropped.
     */
    private fun archExceptionHandler(exceptionData: BaseViewModel.ExceptionData) {
        (activity as? BaseActivity)?.archExceptionHandler(exceptionData)
    }

    private fun triggerFlash(turnOn: Boolean) {
        // flashOn holds whatever the camera manager returns, or false when there is no manager.
        flashOn = if (turnOn) {
            cameraManager?.turnOnFlash() ?: false
        } else {
            cameraManager?.turnOffFlash() ?: false
        }
        viewModel.onUser(QrCodeAction.FlashTriggered(flashOn))
    }

    override fun onResult(code: String, type: Int) {
        // With an empty code, scanning stops and the "not recognized" text and icon appear; the
        // default text and icon come back 2000 ms later. The listener still receives the empty
        // code.
        if (isQrScannerActive) {
            // stop scanner
            stopScanner()

            // change analytic tracking
            PaymentAnalyticsUtils.paymentAnalytics =
                PaymentAnalyticsUtils.paymentAnalytics.copy(origin = PaymentAnalyticsUtils.Origin.CAMERA)

            // code wasn't recognized
            if (code.isEmpty()) {
                binding.qrScannerInProgressDescription.text =
                    getString(R.string.barcode_scanner_not_recognized)
                binding.scannerIcon.setImageResource(R.drawable.ic_clear_24dp_white)
                Handler(Looper.getMainLooper()).postDelayed({
                    // The delayed reset does nothing if the fragment has been removed by then.
                    if (!isAdded) return@postDelayed
                    binding.qrScannerInProgressDescription.text =
                        getString(R.string.main_scanner_scan_qr_code)
                    binding.scannerIcon.setImageResource(R.drawable.ic_scan_qr)
                }, 2000)
            }
            // send back result
            scanListener?.onQrCodeFound(code, type)
        }
    }

    /**
     * Passes on the camera's flash capability, so the view model can decide whether a flash
     * control applies.
     */
    override fun onCameraInfo(hasFlash: Boolean) {
        viewModel.onUser(QrCodeAction.FlashAvailable(hasFlash))
    }

    private fun onEventBus(event: QrCodeScannerBusEvent) {
        when (event) {
            is QrCodeScannerBusEvent.ShowErrorDialog -> {
                // Scanning is paused so results are ignored while the dialog is open; the positive
                // button turns scanning back on and resumes the scanner.
                isQrScannerActive = false
                requireActivity().showAlertDialog(
                    title = event.title,
                    message = event.message,
                    onPositiveButtonClick = {
                        it.dismiss()
                        isQrScannerActive = true
                        resumeScanner()
                    }
                )
            }
        }
    }

    private val hasCameraPermission: Boolean
        get() {
            // Reads as false when the fragment has no context, for example before attach or after
            // detach.
            val context = context
            return context != null && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }
}
