/*
 * Runs a camera screen that scans one document type, taken from the fragment arguments. Detection
 * callbacks from the ScannerFragment base (aspect ratio, blur, MRZ) and button presses go to
 * DocumentScannerViewModel as DocumentScannerAction values. The view model replies on two flows: a
 * state flow that onState renders into loader, warning, cutout and button visibility, and an event
 * flow that onEvent turns into fragment results or toasts. Results go to the parent through
 * parentFragmentManager.setFragmentResult, under request keys read from the arguments.
 * Dependencies are injected in onAttach before onCreate reads them, and the camera manager is
 * created on resume and destroyed and cleared on pause.
 */
package com.ralvivel.commons.camerax.documents

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.camera.core.CameraState
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.animateScaleDown
import com.ralvivel.commons.camerax.documents.models.DocumentScannerAction
import com.ralvivel.commons.camerax.documents.models.DocumentScannerEvent
import com.ralvivel.commons.camerax.documents.models.DocumentScannerState
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.ScannerFragment
import com.ralvivel.consumer.scanner.camerax.documents.overlay.DocumentCutout
import com.ralvivel.consumer.scanner.camerax.documents.overlay.IdCardBackCutout
import com.ralvivel.consumer.scanner.camerax.documents.overlay.IdCardFrontCutout
import com.ralvivel.consumer.scanner.camerax.documents.overlay.PassportCutout
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.databinding.FragmentScannerDocumentsBinding
import com.ralvivel.customer.fastsignup.mrz2.MRZCode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("UnsafeOptInUsageError")
class DocumentScannerFragment : ScannerFragment(ScannerFragment.SCANNER_TYPES_ID_CARD_FRONT) {
    /**
     * Inflated once and held by the fragment rather than the view, so a recreated view reuses the
     * same root. LazyThreadSafetyMode.NONE skips locking, so it must only be touched from the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentScannerDocumentsBinding.inflate(layoutInflater)
    }

    /**
     * The factory's exception callback ignores every ExceptionData it receives.
     */
    private val viewModel by viewModels<DocumentScannerViewModel> {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            { _: BaseViewModel.ExceptionData -> },
            DocumentScannerViewModel::class.java,
        )
    }

    /**
     * Filled in onAttach; onCreate reads both injected fields, so injection has to run first.
     */
    @Inject lateinit var registrationVariables: RegistrationVariables

    @Inject lateinit var sessionVariables: SessionVariables

    /**
     * DOC_TYPE is required: a missing argument fails at the !! on first access. newInstance always
     * sets it.
     */
    private val documentType by lazy {
        requireArguments().getSerializableSafe("DOC_TYPE", DocumentType::class.java)!! as DocumentType
    }
    /**
     * Each request key falls back to "RESULT", so a fragment built without arguments sends scan,
     * NFC, info and back results under that one shared key.
     */
    private val requestKeyScanResult by lazy { arguments?.getString("REQUEST_KEY_SCAN") ?: "RESULT" }
    private val requestKeyScanNfc by lazy { arguments?.getString("REQUEST_KEY_NFC") ?: "RESULT" }
    private val requestKeyScanInfo by lazy { arguments?.getString("REQUEST_KEY_INFO") ?: "RESULT" }
    private val requestKeyScanBack by lazy { arguments?.getString("REQUEST_KEY_BACK") ?: "RESULT" }

    /**
     * The three lists hold the same types. For ID card front and back and for passport, this hides
     * the info button and flash button and shows the cutout overlay instead of the guideline
     * image.
     */
    private val noInfoDocTypes = listOf(DocumentType.IdCardFront, DocumentType.IdCardBack, DocumentType.Passport)
    private val noFlashDocTypes = listOf(DocumentType.IdCardFront, DocumentType.IdCardBack, DocumentType.Passport)
    private val noGuidelineDocTypes = listOf(DocumentType.IdCardFront, DocumentType.IdCardBack, DocumentType.Passport)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as App).appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Worked example: with FORCE_MRZ_ENABLED false, the Init flag is true only when fast
        // signup is enabled, the device has NFC, and forceManualSign is false. With
        // FORCE_MRZ_ENABLED true, it is true whatever the other three values are.
        val forceMrzEnabled = requireActivity().intent.getBooleanExtra("FORCE_MRZ_ENABLED", false)
        val nfcEnabled = requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
        val nfcAvailable = sessionVariables.isFastSignupEnabled(requireActivity()) && nfcEnabled && registrationVariables.forceManualSign.not()
        viewModel.onUser(DocumentScannerAction.Init(forceMrzEnabled || nfcAvailable))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // These fields belong to the base scanner and are assigned before the view is returned, so
        // the base has them by onViewCreated.
        rootContainer = binding.root
        viewFinder = binding.viewFinder
        scanLine = binding.scanLine
        scanLine?.setGone()
        graphicalOverlay = binding.graphicOverlayFinder
        focusArea = binding.focusArea
        // Keeps targetBounds matched to the cutout's current size every time the overlay resizes
        // it.
        binding.overlay.setOnCutoutSizeChangedListener { targetBounds = it }
        // Bound to viewLifecycleOwner so the callback is removed with the view. Back does not pop
        // anything here; it only posts the back result.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
        setupUi()
        return binding.root
    }

    private fun setupUi() {
        binding.run {
            backButton.setOnClickListener { navigateBack() }
            genericInfo.setOnClickListener {
                // The empty bundle carries no data; the request key itself is the signal.
                parentFragmentManager.setFragmentResult(requestKeyScanInfo, Bundle())
            }
            genericInfo.isVisible = noInfoDocTypes.contains(documentType).not()
            flashButton.setOnClickListener { if (flashOn) turnOffFlash() else turnOnFlash() }
            // Driving licence and papyrus types get a guideline image. ID cards and passport get
            // an overlay cutout, matching the visibility rules applied in onCameraState.
            when (documentType) {
                DocumentType.DriversLicenseFront -> {
                    suggestionText.text = getString(R.string.signup_document_shooting_front).fromHtml()
                    guideline.setImageResource(com.ralvivel.customer.R.drawable.ic_card_id_driving_license)
                }
                DocumentType.DriversLicenseBack -> {
                    suggestionText.text = getString(R.string.signup_document_shooting_back).fromHtml()
                    guideline.setImageResource(com.ralvivel.customer.R.drawable.ic_card_id_driving_license)
                }
                DocumentType.IdCardFront -> {
                    suggestionText.text = getString(R.string.signup_document_shooting_front).fromHtml()
                    overlay.cutout = IdCardFrontCutout(requireContext())
                }
                DocumentType.IdCardBack -> {
                    suggestionText.text = getString(R.string.signup_document_shooting_back).fromHtml()
                    overlay.cutout = IdCardBackCutout(requireContext())
                }
                DocumentType.AncientPapyrusOutside -> {
                    suggestionText.text = getString(R.string.signup_document_shooting_outside).fromHtml()
                    guideline.setImageResource(com.ralvivel.customer.R.drawable.ic_card_id_cartacea)
                }
                DocumentType.AncientPapyrusInside -> {
                    suggestionText.text = getString(R.string.signup_document_shooting_inside).fromHtml()
                    guideline.setImageResource(com.ralvivel.customer.R.drawable.ic_card_id_cartacea)
                }
                DocumentType.Passport -> {
                    suggestionText.text = getString(R.string.signup_document_shooting_passport).fromHtml()
                    overlay.cutout = PassportCutout(requireContext())
                }
            }
            // Does nothing while cameraManager is null, for example after onPause has cleared it.
            cameraButton.setOnClickListener { cameraManager?.let { viewModel.onUser(DocumentScannerAction.CameraButtonPressed(it)) } }
        }
    }

    private fun navigateBack() {
        parentFragmentManager.setFragmentResult(requestKeyScanBack, Bundle())
    }

    private fun turnOnFlash() {
        binding.flashButton.apply {
            setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_flash_on_16))
        }
        // flashOn takes the manager's return value, and is false when there is no manager.
        flashOn = cameraManager?.turnOnFlash() ?: false
    }

    private fun turnOffFlash() {
        binding.flashButton.apply {
            setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_flash_off_16))
        }
        flashOn = cameraManager?.turnOffFlash() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is collected with the lifecycle. Events are collected immediately so one-shot
        // captures and toasts are not held back.
        onScannerVisible()
        collectFlowWithLifecycle(viewModel.state, ::onState)
        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    override fun onResume() {
        super.onResume()
        // Skips starting the camera once the fragment is no longer attached.
        if (!isAdded) return
        startCamera(requireContext())
    }

    override fun startCamera(context: Context) {
        super.startCamera(context)
        // The view model only gets the manager if the base startCamera left one set.
        cameraManager?.let { viewModel.onUser(DocumentScannerAction.StartCamera(it)) }
    }

    override fun onPause() {
        super.onPause()
        // Runs while the manager still exists. Afterwards cameraManager is null, so later flash
        // toggles leave flashOn false.
        turnOffFlash()
        cameraManager?.destroy()
        cameraManager = null
    }

    override fun onCameraInfo(hasFlash: Boolean) {
        // Shown only when the camera reports a flash and the document type is not in
        // noFlashDocTypes.
        binding.flashButton.isVisible = hasFlash && noFlashDocTypes.contains(documentType).not()
    }

    override fun onCameraState(state: CameraState) {
        super.onCameraState(state)
        // The overlay and guideline stay as they are until the camera reports OPEN, then exactly
        // one of them becomes visible.
        if (state.type == CameraState.Type.OPEN) {
            binding.overlay.isVisible = noGuidelineDocTypes.contains(documentType)
            binding.guideline.isVisible = noGuidelineDocTypes.contains(documentType).not()
        }
    }

    @VisibleForTesting
    internal fun onState(state: DocumentScannerState) {
        binding.run {
            loader.isVisible = state.showLoading
            warningTitle.text = state.warningTitle
            warningTitle.isVisible = state.warningTitle.isNotEmpty()
            warningDescription.text = state.warningDescription
            warningDescription.isVisible = state.warningDescription.isNotEmpty()
            warningProgress.isVisible = state.showWarningProgress
            warningImage.isVisible = state.showWarningImage
            warningContainer.isVisible = state.showWarning
            overlay.cutoutState = state.cutoutState
            cameraButton.isVisible = state.showCameraButton
            // Only the SUCCESS cutout state tints the guideline with g_sys_1; every other state
            // uses icn_over_primary.
            guideline.imageTintList = when (state.cutoutState) {
                DocumentCutout.State.SUCCESS -> ContextCompat.getColorStateList(requireContext(), R.color.g_sys_1)
                else -> ContextCompat.getColorStateList(requireContext(), R.color.icn_over_primary)
            }
        }
    }

    @VisibleForTesting
    internal fun onEvent(event: DocumentScannerEvent) {
        when (event) {
            is DocumentScannerEvent.OnImageCaptured -> {
                // hasNfc picks the NFC request key over the plain scan key, and the captured
                // result bundle is sent unchanged.
                parentFragmentManager.setFragmentResult(if (event.hasNfc) requestKeyScanNfc else requestKeyScanResult, event.result)
            }

            is DocumentScannerEvent.ShowShortToast -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Holds the pending hide of the focus ring, so a new tap can cancel it.
     */
    private var focusRingJob: Job? = null

    private fun showFocusRing(point: PointF) {
        binding.focusRing.apply {
            // Centres the ring on the tap. Example: a tap at (300, 500) with an 80×80 ring sets x
            // = 260 and y = 460.
            x = point.x - width / 2
            y = point.y - height / 2
            isVisible = true
        }
        // Posted so the scale animation starts after the visibility change has been queued on the
        // view.
        binding.focusRing.post {
            binding.focusRing.animateScaleDown(0.8f, 200)
        }
        // Cancelling the earlier job restarts the one-second hide timer on each tap, so a quick
        // second tap is not hidden early.
        focusRingJob?.cancel()
        focusRingJob = lifecycleScope.launch {
            delay(1_000)
            binding.focusRing.isVisible = false
        }
    }

    override fun onDocumentAspectRatioDetected(aspectRatioList: List<Float>) {
        // The aspect ratios seen in the frame are matched against the current document type, and
        // only that match result reaches the view model.
        viewModel.onUser(DocumentScannerAction.DocumentDetected(ScannerFragment.matchDocumentAspectRatio(documentType, aspectRatioList)))
    }

    override fun onBlurDetected(detected: Boolean) {
        // Each detection override calls the base first and then forwards the same signal as an
        // action.
        super.onBlurDetected(detected)
        viewModel.onUser(DocumentScannerAction.BlurDetected(detected))
    }

    override fun onMrzDetectionStart() {
        super.onMrzDetectionStart()
        viewModel.onUser(DocumentScannerAction.MrzDetectionStarted)
    }

    override fun onMrzDetected(mrzList: List<MRZCode>) {
        super.onMrzDetected(mrzList)
        viewModel.onUser(DocumentScannerAction.MrzDetected(mrzList))
    }

    override fun onMrzFailed() {
        super.onMrzFailed()
        viewModel.onUser(DocumentScannerAction.MrzFailed)
    }

    override fun onPointTouched(point: PointF) {
        super.onPointTouched(point)
        showFocusRing(point)
    }

    companion object {

        /**
         * Writes exactly the argument keys that the lazy properties above read, so instances built
         * here never fall back to "RESULT".
         */
        fun newInstance(
            documentType: DocumentType,
            requestKeyScanResult: String,
            requestKeyScanNfc: String,
            requestKeyScanInfo: String,
            requestKeyScanBack: String,
        ) = DocumentScannerFragment().apply {
            arguments = Bundle().serializable("DOC_TYPE" to documentType)
                .string(
                    "REQUEST_KEY_SCAN" to requestKeyScanResult,
                    "REQUEST_KEY_NFC" to requestKeyScanNfc,
                    "REQUEST_KEY_INFO" to requestKeyScanInfo,
                    "REQUEST_KEY_BACK" to requestKeyScanBack,
                )
        }

        const val TAG = "DocumentScannerFragment"

        const val SCANNER_RESULT_DETECTION_BLUR_RECOGNISED_TEXT = "SCANNER_RESULT_DETECTION_BLUR_RECOGNISED_TEXT"
        const val SCANNER_RESULT_DETECTION_DOC_NOT_PRESENT = "SCANNER_RESULT_DETECTION_DOC_NOT_PRESENT"
        const val SCANNER_RESULT_DETECTION_BLUR = "SCANNER_RESULT_DETECTION_BLUR"
    }
}
