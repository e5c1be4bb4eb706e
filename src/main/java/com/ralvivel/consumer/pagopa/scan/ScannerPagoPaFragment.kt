/*
 * Runs a camera scanner screen on top of the ScannerFragment base, and adds picking a picture or
 * PDF from storage, flash control and status-bar insets. Button taps and camera callbacks become
 * PagoPaScannerAction values sent to PagoPAScannerViewModel. The view model's PagoPaScannerState
 * values come back through onState, which updates views or drives the camera. Outcomes leave the
 * fragment only as parentFragmentManager fragment results, under request keys that newInstance
 * stores in the arguments. onCreateView hands the base class its root, viewfinder, scan line and
 * overlay before super.onViewCreated runs.
 */
package com.ralvivel.consumer.pagopa.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.pagopa.databinding.FragmentPagopaScannerBinding
import com.ralvivel.consumer.pagopa.scan.action.PagoPaScannerAction
import com.ralvivel.consumer.pagopa.scan.state.PagoPaScannerState
import com.ralvivel.consumer.scanner.camerax.ScannerFragment
import com.ralvivel.consumer.scanner.camerax.VisionType
import com.ralvivel.consumer.scanner.camerax.analyzer.qr.QRMatcher
import com.ralvivel.consumer.scanner.camerax.analyzer.qr.Type
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.utils.PhotoPickerUtils
import java.io.IOException
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

internal class ScannerPagoPaFragment : ScannerFragment(listOf(VisionType.ALL_CODE)) {

    /**
     * Inflated on first access and kept for the life of this fragment instance; NONE skips
     * locking, so it must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentPagopaScannerBinding.inflate(layoutInflater)
    }

    /**
     * Exceptions that the view model reports through the factory reach archExceptionHandler, which
     * only logs them.
     */
    private val viewModel by viewModels<PagoPAScannerViewModel>(
        factoryProducer = {
            ArchViewModelFactory(
                requireActivity().application,
                this,
                ::archExceptionHandler,
                PagoPAScannerViewModel::class.java
            )
        }
    )

    /**
     * Each request key falls back to "RESULT" when there are no arguments, so in that case the
     * scan, info, manual-entry and back outcomes all arrive under the same key.
     */
    private val requestKeyScanResult: String by lazy {
        val args = arguments
        args?.getString(REQUEST_KEY_SCAN) ?: "RESULT"
    }

    private val requestKeyScanInfo: String by lazy {
        val args = arguments
        args?.getString(REQUEST_KEY_INFO) ?: "RESULT"
    }

    private val requestKeyScanInsertManually: String by lazy {
        val args = arguments
        args?.getString(REQUEST_KEY_INSERT_MANUALLY) ?: "RESULT"
    }

    private val requestKeyScanBack: String by lazy {
        val args = arguments
        args?.getString(REQUEST_KEY_BACK) ?: "RESULT"
    }

    /**
     * True only when arguments are absent; Bundle.getBoolean returns false when the bundle exists
     * but lacks the key.
     */
    private val enabledScan: Boolean by lazy {
        val args = arguments
        args?.getBoolean(ENABLED_SCAN) ?: true
    }

    /**
     * A null selection is ignored. Otherwise the loader is shown and the image is analysed for a
     * QR code. A match goes through onResult, just like a camera scan. No match or an IOException
     * reports BarCodeNotRecognized.
     */
    private val picker = PhotoPickerUtils(this) {
        it?.let {
            showDefaultLoader()
            try {
                QRMatcher.analyzeStaticImage(requireContext(), it, Type.QR, ::onResult) {
                    barcodeNotRecognized()
                }
            } catch (e: IOException) {
                barcodeNotRecognized()
                e.printStackTrace()
            }
        }
    }

    private fun archExceptionHandler(exceptionData: BaseViewModel.ExceptionData) {
        Timber.e("exceptionData $exceptionData")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.apply {
            genericUploadPicture.setOnClickListener {
                // The analytics event is fired before the picker opens.
                requireContext().getAnalytics().fireEvent("loyalty_cards_upload_picture")
                picker.launchImageOrPDFPicker()
            }
            pagopaScannerCodeButtonTitle.setOnClickListener {
                // These buttons send an empty Bundle; the parent tells them apart only by request
                // key.
                parentFragmentManager.setFragmentResult(requestKeyScanInsertManually, Bundle())
            }
            backButton.setOnClickListener {
                parentFragmentManager.setFragmentResult(requestKeyScanBack, Bundle())
            }
            flashButton.setOnClickListener {
                viewModel.onUser(PagoPaScannerAction.TryToggleFlash)
            }
            infoButton.setOnClickListener {
                parentFragmentManager.setFragmentResult(requestKeyScanInfo, Bundle())
            }
        }
        // These assignments give the base scanner its views; they happen before
        // super.onViewCreated is called.
        super.rootContainer = binding.root
        super.viewFinder = binding.viewFinder
        super.scanLine = binding.scanLine
        super.graphicalOverlay = binding.graphicOverlayFinder
        setupScreenInsets()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state flow is collected with the fragment lifecycle, so onState runs only while the
        // lifecycle allows.
        onScannerVisible()
        collectFlowWithLifecycle(viewModel.state, ::onState)
        // Posting queues OnViewCreated on the root view, so it is sent after onViewCreated has
        // returned.
        binding.root.post { viewModel.onUser(PagoPaScannerAction.OnViewCreated) }
    }

    private fun onState(state: PagoPaScannerState) {
        when (state) {
            is PagoPaScannerState.Loader -> {
                // Nothing to do
            }
            is PagoPaScannerState.ScannerTextAndIcon -> {
                hideDefaultLoader()
                binding.scannerIcon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), state.icon))
                binding.scannerText.text = getString(state.text)
            }

            is PagoPaScannerState.ScannerTryToToggleFlashStatus -> {
                // state.enabled is the requested flash state. The camera's actual outcome is sent
                // back as FlashStatus, and it is false when no cameraManager exists.
                if (state.enabled) {
                    val enabled = cameraManager?.turnOnFlash() ?: false
                    viewModel.onUser(PagoPaScannerAction.FlashStatus(enabled))
                } else {
                    val enabled = cameraManager?.turnOffFlash() ?: false
                    viewModel.onUser(PagoPaScannerAction.FlashStatus(enabled))
                }
            }

            is PagoPaScannerState.ScannerFlashStatus -> {
                // The base flashOn flag and the button icon both follow the confirmed status, not
                // the request.
                super.flashOn = state.flashEnabled
                if (state.flashEnabled) {
                    binding.flashButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.ralvivel.consumer.resources.R.drawable.ic_flash_on_16
                        )
                    )
                } else {
                    binding.flashButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.ralvivel.consumer.resources.R.drawable.ic_flash_off_16
                        )
                    )
                }
            }

            is PagoPaScannerState.HasFlash -> {
                // HasFlash hides the flash button entirely on cameras without a flash.
                binding.flashButton.visibility = if (state.hasFlash) View.VISIBLE else View.GONE
            }

            is PagoPaScannerState.OnScanResult -> {
                // The parent reads SCANNER_RESULT_CODE and SCANNER_RESULT_TYPE from this bundle
                // under the scan request key.
                hideDefaultLoader()
                val result = Bundle()
                result.putString(SCANNER_RESULT_CODE, state.code)
                result.putInt(SCANNER_RESULT_TYPE, state.type)
                parentFragmentManager.setFragmentResult(requestKeyScanResult, result)
            }

            is PagoPaScannerState.OnResume -> {
                // requireContext throws once the fragment is detached; this check stops
                // startCamera from running then.
                if (this.isAdded()) {
                    startCamera(requireContext())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera is not restarted here directly; it starts when the view model answers with
        // the OnResume state.
        viewModel.onUser(PagoPaScannerAction.OnResume)
    }

    override fun onPause() {
        super.onPause()
        // The camera manager is dropped on every pause. Flash commands arriving before the next
        // OnResume state find it null and report the flash as off.
        cameraManager?.destroy()
        cameraManager = null
        viewModel.onUser(PagoPaScannerAction.TrySetFlashOff)
    }

    override fun onCameraInfo(hasFlash: Boolean) {
        viewModel.onUser(PagoPaScannerAction.HasFlash(hasFlash))
    }

    override fun onResult(code: String, type: Int) {
        // With enabledScan false, codes reach only the base class and nothing is forwarded. An
        // empty code counts as unrecognized.
        super.onResult(code, type)
        if (enabledScan) {
            if (code.isNotEmpty()) {
                viewModel.onUser(PagoPaScannerAction.OnScanResult(code, type))
            } else {
                barcodeNotRecognized()
            }
        }
    }

    private fun setupScreenInsets() {
        // Only the top button row gets padding, equal to the status bar height. Returning CONSUMED
        // stops child views from receiving the insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.apply {
                topButtonsContainer.updatePadding(
                    top = insets.top
                )
            }
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }
    }

    private fun barcodeNotRecognized() {
        viewModel.onUser(PagoPaScannerAction.BarCodeNotRecognized)
    }

    companion object {
        const val SCANNER_RESULT_CODE = "SCANNER_RESULT_CODE"
        const val SCANNER_RESULT_TYPE = "SCANNER_RESULT_TYPE"
        private const val REQUEST_KEY_SCAN = "REQUEST_KEY_SCAN"
        private const val REQUEST_KEY_INFO = "REQUEST_KEY_INFO"
        private const val REQUEST_KEY_INSERT_MANUALLY = "REQUEST_KEY_INSERT_MANUALLY"
        private const val REQUEST_KEY_BACK = "REQUEST_KEY_BACK"
        private const val ENABLED_SCAN = "ENABLED_SCAN"

        /**
         * This tag matches the base scanner's name, not this subclass's.
         */
        const val TAG = "ScannerFragment"

        /**
         * The four request keys tell the caller which outcome fired: scan result, info, manual
         * entry or back.
         */
        fun newInstance(
            requestKeyScanResult: String,
            requestKeyScanInfo: String,
            requestKeyScanInsertManually: String,
            requestKeyScanBack: String,
            enabledScan: Boolean
        ): ScannerPagoPaFragment {
            val myFragment = ScannerPagoPaFragment()

            // The string and boolean Bundle extensions put all four keys and the scan flag into
            // one arguments bundle.
            myFragment.arguments = Bundle().string(
                REQUEST_KEY_SCAN to requestKeyScanResult,
                REQUEST_KEY_INFO to requestKeyScanInfo,
                REQUEST_KEY_INSERT_MANUALLY to requestKeyScanInsertManually,
                REQUEST_KEY_BACK to requestKeyScanBack
            ).boolean(ENABLED_SCAN to enabledScan)
            return myFragment
        }
    }

    @Suppress("EmptyFunctionBlock")
    fun hideDefaultLoader() {
        // The scan-result and scanner-text states call this to hide the loader that the picker
        // shows.
        binding.loader.setGone()
    }

    @Suppress("EmptyFunctionBlock")
    fun showDefaultLoader() {
        binding.loader.setVisible()
    }

    fun reset() {
        // Sends Reset to the view model; no view changes are made here.
        viewModel.onUser(PagoPaScannerAction.Reset)
    }
}
