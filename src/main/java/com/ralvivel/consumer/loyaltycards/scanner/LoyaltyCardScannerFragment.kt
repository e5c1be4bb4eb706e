/*
 * Runs a camera barcode scanner for loyalty cards on top of ScannerFragment, with buttons to pick
 * a photo, enter a code by hand, toggle the flash or open a help page. onViewCreated hands the
 * binding's views to the base class before calling super, then collects two state flows that drive
 * the prompt text and icon. onResult gets codes, from the base class or directly from the photo
 * picker, and sends non-empty ones with a createdBy source to LoyaltyCardScannerActivity. Empty or
 * unreadable codes trigger barcodeNotRecognized. The camera is started in onResume and destroyed
 * in onPause, which also resets the flash state.
 */
package com.ralvivel.consumer.loyaltycards.scanner

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.extensions.viewBinding
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.loyaltycards.R
import com.ralvivel.consumer.loyaltycards.databinding.FragmentCardMainScannerBinding
import com.ralvivel.consumer.loyaltycards.models.CardType
import com.ralvivel.consumer.scanner.camerax.ScannerFragment
import com.ralvivel.consumer.scanner.camerax.VisionType
import com.ralvivel.consumer.scanner.camerax.analyzer.qr.QRMatcher
import com.ralvivel.consumer.scanner.camerax.analyzer.qr.Type
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.utils.PhotoPickerUtils
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class LoyaltyCardScannerFragment : ScannerFragment(listOf(VisionType.ALL_CODE)) {

    private val binding by viewBinding(FragmentCardMainScannerBinding::bind)

    /**
     * onResult reads this when it forwards a code to the activity.
     */
    private var createdBy = "scanner"

    private val photoPicker = PhotoPickerUtils(this) { result ->
        try {
            // A null picker result returns without showing the not-recognized prompt.
            result ?: return@PhotoPickerUtils
            // Only a code read from the picture is reported with the upload as its source; camera
            // results keep "scanner".
            QRMatcher.analyzeStaticImage(requireContext(), result, Type.BARCODE, { code, type ->
                createdBy = "upload_picture"
                onResult(code, type)
                createdBy = "scanner"
            }) { barcodeNotRecognized() }
        } catch (ioException: IOException) {
            Timber.e(ioException, "Error")
            barcodeNotRecognized()
        }
    }

    /**
     * Lazy because requireContext only works once the fragment is attached. The starting value is
     * the same default icon that barcodeNotRecognized restores.
     */
    private val scannerIcon: MutableStateFlow<Drawable?> by lazy {
        MutableStateFlow(AppCompatResources.getDrawable(requireContext(), com.ralvivel.consumer.resources.R.drawable.ic_cards_scan))
    }

    private val scannerText: MutableStateFlow<String> by lazy {
        MutableStateFlow(requireContext().getString(com.ralvivel.consumer.resources.R.string.loyalty_cards_advanced_scanner_title))
    }

    companion object {
        private const val TYPE = "TYPE"
        /**
         * The card type is stored as its enum name under the TYPE key.
         */
        fun newInstance(cardType: CardType) = LoyaltyCardScannerFragment().apply {
            arguments = Bundle().string(TYPE to cardType.name)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_card_main_scanner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These base-class fields are set before super.onViewCreated runs, so the base setup
        // already has the views.
        rootContainer = binding.root
        viewFinder = binding.viewFinder
        scanLine = binding.scanLine
        graphicalOverlay = binding.graphicOverlayFinder
        super.onViewCreated(view, savedInstanceState)
        setupScreenInsets()
        onScannerVisible()
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.flashButton.setOnClickListener {
            // flashOn takes the camera manager's return value, or false when there is no manager.
            if (flashOn) {
                binding.flashButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), com.ralvivel.consumer.resources.R.drawable.ic_flash_off_16))
                flashOn = cameraManager?.turnOffFlash() ?: false
            } else {
                binding.flashButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), com.ralvivel.consumer.resources.R.drawable.ic_flash_on_16))
                flashOn = cameraManager?.turnOnFlash() ?: false
            }
        }
        binding.infoButton.setOnClickListener {
            startActivity(
                Junction(requireContext()).faqRouter.detail.apply {
                    // Opens the FAQ detail screen with a fixed UID extra.
                    putExtra("UID", 12162389647261)
                }
            )
        }
        binding.pagopaScannerCodeButtonTitle.setOnClickListener {
            enterCode()
        }
        binding.genericUploadPicture.setOnClickListener {
            clickUpload()
        }

        // The prompt follows the flows, which barcodeNotRecognized changes for 2 s.
        viewLifecycleOwner.lifecycleScope.launch {
            scannerText.collect { binding.scannerText.text = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            scannerIcon.collect { binding.scannerIcon.setImageDrawable(it) }
        }
    }

    private fun setupScreenInsets() {
        // Only the status-bar top inset is applied, as padding on the top buttons. Returning
        // CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.topButtonsContainer.updatePadding(top = systemBars.top)
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts a fresh camera on every resume, because onPause destroys the previous manager.
        if (isAdded) {
            startCamera(requireContext())
        }
    }

    override fun onPause() {
        super.onPause()
        // Once the manager is null, flash clicks during the pause set flashOn to false. The icon
        // reset below matches that off state.
        cameraManager?.destroy()
        cameraManager = null
        binding.flashButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), com.ralvivel.consumer.resources.R.drawable.ic_flash_off_16))
        flashOn = false
    }

    private fun barcodeNotRecognized() {
        // The check keeps requireContext from throwing after detach. The delayed restore checks
        // again because the fragment can detach during the 2 s.
        if (context != null) {
            // The error values are emitted into the state flows, and the view-scoped collectors
            // update the screen. Example: a failure at 0 s and another at 1 s schedule restores at
            // 2 s and 3 s. The first restore already clears the second error after only 1 s.
            lifecycleScope.launch {
                scannerText.emit(requireContext().getString(com.ralvivel.consumer.resources.R.string.barcode_scanner_not_recognized))
                scannerIcon.emit(AppCompatResources.getDrawable(requireContext(), com.ralvivel.consumer.resources.R.drawable.ic_clear_24dp_white))
            }
        }
        // Restore the default scanner prompt after showing the error
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (context == null) {
                    return@postDelayed
                }
                lifecycleScope.launch {
                    scannerText.emit(requireContext().getString(com.ralvivel.consumer.resources.R.string.loyalty_cards_advanced_scanner_title))
                    scannerIcon.emit(AppCompatResources.getDrawable(requireContext(), com.ralvivel.consumer.resources.R.drawable.ic_cards_scan))
                }
            },
            2000
        )
    }

    override fun onCameraInfo(hasFlash: Boolean) {
        // The flash button is hidden when the camera reports no flash.
        binding.flashButton.isVisible = hasFlash
    }

    override fun onResult(code: String, type: Int) {
        // The base handling runs first. After that, an empty code is treated the same as an
        // unreadable one.
        super.onResult(code, type)
        if (code.isNotEmpty()) {
            (activity as LoyaltyCardScannerActivity).onResult(code, type, createdBy)
        } else {
            barcodeNotRecognized()
        }
    }

    private fun clickUpload() {
        // The analytics event is fired before the picker opens.
        requireContext().analytics.fireEvent("loyalty_cards_upload_picture")
        photoPicker.launchPicker()
    }

    private fun enterCode() {
        // The event is recorded, then the host activity handles manual code entry.
        requireContext().analytics.fireEvent("loyalty_cards_enter_manually")
        (activity as LoyaltyCardScannerActivity).onEnterManually()
    }
}
