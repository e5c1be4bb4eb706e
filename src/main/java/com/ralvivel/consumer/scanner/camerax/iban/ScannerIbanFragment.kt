/*
 * Runs the IBAN OCR camera screen on top of ScannerFragment. It fills the base class's view fields
 * from its own layout, starts the camera in onResume and releases cameraManager in onPause. A
 * detected IBAN is stored, then posted to the parent fragment manager under the scan request key,
 * and back posts an empty bundle under the back key. The stored IBAN is kept in saved state and
 * posted again on resume, so a result that was not delivered before a pause or recreation still
 * reaches the host.
 */
package com.ralvivel.consumer.scanner.camerax.iban

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.scanner.camerax.ScannerFragment
import com.ralvivel.consumer.scanner.camerax.VisionType
import com.ralvivel.consumer.scanner.databinding.FragmentIbanScannerBinding

class ScannerIbanFragment : ScannerFragment(listOf(VisionType.IBAN_OCR)) {

    /**
     * Null until detection; it is restored from saved state under "iban".
     */
    private var ibanScanned: String? = null

    /**
     * First accessed in onCreate by the inset listener, so the layout is inflated there and
     * onCreateView returns that same root.
     */
    private val binding: FragmentIbanScannerBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentIbanScannerBinding.inflate(layoutInflater)
    }

    /**
     * The keys come from newInstance arguments; without arguments, both fall back to "RESULT".
     */
    private val requestKeyScanResult by lazy { arguments?.getString(REQUEST_KEY_SCAN) ?: "RESULT" }
    private val requestKeyScanBack by lazy { arguments?.getString(REQUEST_KEY_BACK) ?: "RESULT" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pushes the app bar below the status bar because the host draws edge to edge; CONSUMED
        // stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val params = binding.appBar.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = insets.top
            binding.appBar.layoutParams = params
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Hands this layout's views to the fields the base scanner uses.
        rootContainer = binding.root
        viewFinder = binding.viewFinder
        scanLine = binding.scanLine
        graphicalOverlay = binding.graphicOverlayFinder

        binding.backButton.setOnClickListener {
            parentFragmentManager.setFragmentResult(requestKeyScanBack, Bundle())
        }

        binding.flashButton.setOnClickListener {
            // flashOn takes the return value of turnOff/turnOnFlash, or false when there is no
            // cameraManager. Example: flash off, tap → on icon, and flashOn becomes
            // turnOnFlash()'s result.
            flashOn = if (flashOn) {
                binding.flashButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.ralvivel.consumer.resources.R.drawable.ic_flash_off_16
                    )
                )
                cameraManager?.turnOffFlash() ?: false
            } else {
                binding.flashButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.ralvivel.consumer.resources.R.drawable.ic_flash_on_16
                    )
                )
                cameraManager?.turnOnFlash() ?: false
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onScannerVisible()
    }

    override fun onResume() {
        super.onResume()
        // Guards requireContext, which throws when the fragment is detached.
        if (isAdded) {
            startCamera(requireContext())
        }
        // Posts a kept IBAN again, for example one restored after recreation.
        if (ibanScanned.isNotNullOrEmpty()) {
            parentFragmentManager.setFragmentResult(requestKeyScanResult, Bundle().apply { putString(SCANNER_RESULT_CODE, ibanScanned) })
        }
    }

    override fun onPause() {
        super.onPause()
        // Nulling makes later flash taps and detections skip the camera calls through ?.; the icon
        // and flashOn are reset to off to match.
        cameraManager?.destroy()
        cameraManager = null
        binding.flashButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                com.ralvivel.consumer.resources.R.drawable.ic_flash_off_16
            )
        )
        flashOn = false
    }

    override fun onIbanDetected(iban: String) {
        super.onIbanDetected(iban)
        // Stored before posting, so saved state and onResume can deliver it again.
        ibanScanned = iban
        cameraManager?.destroy()
        // parentFragmentManager throws when not added; the stored value then waits for onResume.
        if (isAdded) {
            parentFragmentManager.setFragmentResult(requestKeyScanResult, Bundle().apply { putString(SCANNER_RESULT_CODE, ibanScanned) })
        }
    }

    override fun onCameraInfo(hasFlash: Boolean) {
        // Hides the flash toggle on cameras without a flash.
        binding.flashButton.isVisible = hasFlash
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("iban", ibanScanned)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only overwrites when a saved value exists, so a null in the bundle keeps the current
        // field.
        savedInstanceState?.getString("iban", null)?.let { ibanScanned = it }
    }

    companion object {
        const val TAG = "ScannerFragment"
        const val SCANNER_RESULT_CODE = "SCANNER_RESULT_CODE"

        private const val REQUEST_KEY_SCAN = "REQUEST_KEY_SCAN"
        private const val REQUEST_KEY_BACK = "REQUEST_KEY_BACK"

        /**
         * The host passes its own request keys, which are stored as arguments so they survive
         * recreation.
         */
        fun newInstance(requestKeyScanResult: String, requestKeyScanBack: String) =
            ScannerIbanFragment().apply {
                arguments = Bundle().apply {
                    putString(REQUEST_KEY_SCAN, requestKeyScanResult)
                    putString(REQUEST_KEY_BACK, requestKeyScanBack)
                }
            }
    }

}
