/*
 * Runs one step of document capture during signup: it shows instructions for the side in the
 * "documentType" argument, opens DocumentScannerActivity, then shows the captured image from the
 * app's files directory with retry and confirm buttons. A confirmed front side reopens this same
 * destination for the matching back side. A confirmed back side or passport goes to
 * DocumentPhotoViewModel instead, and the fragment answers its events with navigation, a dialog or
 * closing the activity, and its states by resetting the buttons. The `before` flag and the visible
 * layout switch between setupBefore and setupAfter. Injection in onAttach has to finish before any
 * listener reads the injected fields.
 */
package com.ralvivel.consumer.signup.documentphoto

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.camerax.documents.DocumentScannerActivity
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.models.signup.SignupType
import com.ralvivel.consumer.models.signup.imageFileName
import com.ralvivel.consumer.models.signup.isFront
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.R as SignupR
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentDocumentPhotoBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.presentation.autofill.AutofillErrorDialogFragment
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.ComponentName
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.TargetFlow
import com.ralvivel.shared.profile.api.ProfileRepository
import java.io.File
import javax.inject.Inject

class DocumentPhotoFragment : BaseFragment() {

    /**
     * Used only by the toolbar back handler, to decide whether to finish the activity when there
     * is nothing left to navigate up to.
     */
    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * Whether pictureFront or pictureBack is null decides if an image file already on disk is
     * shown as taken when the view is created.
     */
    @Inject
    lateinit var registrationVariables: RegistrationVariables

    /**
     * Gets one call per scanner launch (TargetFlow.REDO) and one per confirm tap
     * (TargetFlow.CONFIRM).
     */
    @Inject
    lateinit var signupAnalytics: SignupAnalytics

    /**
     * Injecting here, before onCreate and onCreateView, sets the lateinit fields before any click
     * listener or navigation handler reads them. The application context must be App, or the cast
     * throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val component = DaggerSignupComponent.factory()
            .create((context.applicationContext as App).appComponent)
        component.inject(this)
    }
    /**
     * Inflated on first access, which happens in onCreateView. NONE means the lazy does no
     * locking, so the binding must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentDocumentPhotoBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this fragment. The factory also receives archExceptionHandler for errors raised
     * inside the view model.
     */
    private val viewModel: DocumentPhotoViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            DocumentPhotoViewModel::class.java
        )
    }

    /**
     * Every navigation in this file passes this key. If the argument is missing, the `!!` throws
     * on first use, which is in onCreateView.
     */
    private val documentType by lazy {
        requireArguments().getSerializableSafe("documentType", DocumentType::class.java)!!
    }

    /**
     * True while the instructions layout is shown and false once a capture is on screen.
     * setupBefore and setupAfter set it.
     */
    private var before: Boolean = true

    /**
     * Registered during property initialisation, before the fragment is created, which the
     * Activity Result API requires. The callback acts only on RESULT_OK, so a cancelled scan
     * leaves the current layout unchanged.
     */
    private val documentCameraResultContract = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The scanner puts its detection flags in a nested bundle. A missing bundle or key
            // counts as false, which means no warning.
            val bundle =
                result.data?.extras?.getBundle("SCANNER_DETECTION_STATUS_BUNDLE")
            val blurry = bundle?.getBoolean("SCANNER_RESULT_DETECTION_BLUR") ?: false
            val missingDocument = bundle?.getBoolean("SCANNER_RESULT_DETECTION_DOC_NOT_PRESENT")
                ?: false
            // The MRZ flag is a top-level extra, not part of the nested bundle. It is only
            // forwarded to the view model.
            val hasValidMRZ = result.data?.getBooleanExtra("MRZ_OK", false) ?: false

            // The review layout is set up first; loadDocumentPhoto then fills in the image and
            // notifies the view model.
            setupAfter(blurry, missingDocument)
            loadDocumentPhoto(hasValidMRZ)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the NFC screen navigates back with this result, the scanner opens again right away.
        // Registering in onCreate keeps the listener across view recreation.
        setFragmentResultListener("NAVIGATE_UP_FROM_NFC") { _, _ ->
            takePhoto()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including when the scanner activity closes, so the view model
        // receives Init repeatedly over one visit.
        viewModel.onUser(DocumentPhotoAction.Init)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.toolbar.setNavigationOnClickListener {
            // navigateUp returns false when there is no destination to pop. In that case, during
            // the periodic-review document flow, the whole activity is finished instead.
            val navigateUpResult = findNavController().navigateUp()
            val documentFlowFromPeriodicReview = profileRepository.documentFlowFromPeriodicReview
            if (!navigateUpResult && documentFlowFromPeriodicReview) {
                activity?.finish()
            }
        }

        // Default title. setupBefore replaces it when the instructions layout is chosen below.
        binding.signupDocumentTitle.text = getString(R.string.signup_document_id_front_title).fromHtml()
        // The first-capture and retry buttons both open the scanner. The throttle drops repeated
        // taps.
        binding.signupDocumentTakePhoto.setOnClickListenerThrottle { takePhoto() }
        binding.genericRetry.setOnClickListenerThrottle { takePhoto() }
        binding.genericConfirm.setOnClickListenerThrottle { confirmPhoto() }

        binding.tvContactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        binding.tvContactUs.setOnClickListener {
            findNavController().navigate(SignupR.id.signupHelpDialogFragment)
        }

        // The same path loadDocumentPhoto reads after a capture, named per side by imageFileName.
        val imageFile = File(requireContext().filesDir, documentType.imageFileName)

        // A file on disk is not enough on its own: the registration variables must also hold a
        // picture for this side, or the instructions are shown instead.
        val hasPreviousDocumentPicture = if (documentType.isFront) {
            registrationVariables.pictureFront != null
        } else {
            registrationVariables.pictureBack != null
        }

        if (imageFile.exists() && hasPreviousDocumentPicture) {
            // The authority must match a FileProvider declared as "<package>.fileprovider".
            // Otherwise getUriForFile throws IllegalArgumentException.
            val frontImageUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName + ".fileprovider",
                imageFile
            )

            binding.takenPhoto.setVisible()
            // ImageView skips reloading when it gets the URI it already has, so it is cleared
            // first. This makes a file rewritten at the same path show its new content.
            binding.takenPhoto.setImageDrawable(null)
            binding.takenPhoto.setImageURI(frontImageUri)
            binding.toolbar.setGone()
            binding.documentTypeIcon.setGone()

            // Detection flags are not kept, so a restored photo is shown without the warning.
            setupAfter(hasBlur = false, missingDocument = false)
        } else {
            binding.takenPhoto.setImageDrawable(null)
            binding.toolbar.setVisible()
            binding.documentTypeIcon.setVisible()

            setupBefore()
        }

        // The buttons start enabled and idle, which undoes any loading state left by an earlier
        // confirm.
        binding.genericRetry.isEnabled = true
        binding.genericConfirm.isLoading = false

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-shot events are collected at once, and state is collected tied to the view
        // lifecycle.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    @VisibleForTesting
    internal fun onEvent(event: DocumentPhotoEvent) {
        // Runs on each event from the view model. Every branch except Close and the autofill
        // dialog navigates.
        when (event) {
            DocumentPhotoEvent.Close -> {
                // The hosting activity reports RESULT_OK to its caller before it finishes.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            is DocumentPhotoEvent.ShowAutofillErrorBottomSheet -> {
                // Both dialog callbacks pass the same warning back to the view model, so it can
                // tell which problem the user answered.
                AutofillErrorDialogFragment.show(
                    fragmentManager = childFragmentManager,
                    warning = event.warning,
                    skippable = event.skippable,
                    onTryAgainClick = {
                        viewModel.onUser(DocumentPhotoAction.AutofillTryAgainPressed(event.warning))
                    },
                    onConfirmClick = {
                        viewModel.onUser(DocumentPhotoAction.AutofillConfirmPressed(event.warning))
                    },
                )
            }
            DocumentPhotoEvent.NavigateToDocumentChooser -> {
                // popUpTo the graph's start destination, inclusive, clears the whole back stack,
                // so Back cannot return to the photo screens.
                val options = NavOptions.Builder()
                    .setPopUpTo(findNavController().graph.startDestinationId, true)
                    .build()
                findNavController().navigate(
                    SignupR.id.documentChooserFragment,
                    null,
                    options
                )
            }
            is DocumentPhotoEvent.NavigateToNameAndSurname -> {
                val options = NavOptions.Builder()
                    .setPopUpTo(findNavController().graph.startDestinationId, true)
                    .build()
                // The name step is opened as SignupType.Slow.
                val args = Bundle().serializable("signupType" to SignupType.Slow)
                findNavController().navigate(
                    SignupR.id.nameAndSurnameFragment,
                    args,
                    options
                )
            }
            DocumentPhotoEvent.NavigateToNfcIntro -> {
                // The NFC intro receives the current side. When it sends "NAVIGATE_UP_FROM_NFC",
                // the listener in onCreate opens the scanner again.
                findNavController().navigate(
                    SignupR.id.action_documentPhotoFragment_to_nfcIntro,
                    Bundle().serializable("documentType" to documentType)
                )
            }
            is DocumentPhotoEvent.ResetUi -> {
                // Reopens this destination for the side named by the event, with a cleared back
                // stack and a fresh fragment.
                val options = NavOptions.Builder()
                    .setPopUpTo(findNavController().graph.startDestinationId, true)
                    .build()
                findNavController().navigate(
                    SignupR.id.action_documentPhotoFragment_to_documentPhotoFragment,
                    Bundle().serializable("documentType" to event.documentType),
                    options
                )
            }
        }
    }

    @VisibleForTesting
    internal fun onState(state: DocumentPhotoState) {
        // Both states undo what confirmPhoto set on back sides and passport: retry is enabled
        // again and confirm stops loading.
        when (state) {
            DocumentPhotoState.Success -> {
                binding.genericRetry.isEnabled = true
                binding.genericConfirm.isLoading = false
            }
            DocumentPhotoState.Error -> {
                binding.genericRetry.isEnabled = true
                binding.genericConfirm.isLoading = false
            }
        }
    }

    /**
     * Front sides (IdCardFront, DriversLicenseFront, AncientPapyrusOutside) navigate to this
     * destination with their paired back type and do not involve the view model. Back sides and
     * Passport lock the buttons and send ConfirmButtonPressed, and the outcome arrives through
     * onState and onEvent. The analytics call runs after every branch, with label BLURRY whether
     * or not the warning was shown.
     */
    private fun confirmPhoto() {
        // Declared without a value, so every branch must assign it before the analytics call.
        val flow: OriginFlow
        when (documentType) {
            DocumentType.IdCardFront -> {
                flow = OriginFlow.FRONT
                findNavController().navigate(
                    SignupR.id.action_documentPhotoFragment_to_documentPhotoFragment,
                    Bundle().serializable("documentType" to DocumentType.IdCardBack)
                )
            }
            DocumentType.DriversLicenseFront -> {
                flow = OriginFlow.FRONT
                findNavController().navigate(
                    SignupR.id.action_documentPhotoFragment_to_documentPhotoFragment,
                    Bundle().serializable("documentType" to DocumentType.DriversLicenseBack)
                )
            }
            DocumentType.AncientPapyrusOutside -> {
                flow = OriginFlow.FRONT
                findNavController().navigate(
                    SignupR.id.action_documentPhotoFragment_to_documentPhotoFragment,
                    Bundle().serializable("documentType" to DocumentType.AncientPapyrusInside)
                )
            }
            DocumentType.IdCardBack,
            DocumentType.DriversLicenseBack,
            DocumentType.AncientPapyrusInside -> {
                flow = OriginFlow.BACK
                binding.genericRetry.isEnabled = false
                binding.genericConfirm.isLoading = true
                viewModel.onUser(DocumentPhotoAction.ConfirmButtonPressed)
            }
            DocumentType.Passport -> {
                flow = OriginFlow.FRONT
                binding.genericRetry.isEnabled = false
                binding.genericConfirm.isLoading = true
                viewModel.onUser(DocumentPhotoAction.ConfirmButtonPressed)
            }
        }
        // A `when` used as an expression with no else, so a new DocumentType does not compile
        // until it is mapped here. For example, IdCardFront and IdCardBack both map to CARD_ID.
        val component = when (documentType) {
            DocumentType.IdCardFront,
            DocumentType.IdCardBack -> ComponentName.CARD_ID
            DocumentType.DriversLicenseFront,
            DocumentType.DriversLicenseBack -> ComponentName.LICENSE
            DocumentType.AncientPapyrusInside,
            DocumentType.AncientPapyrusOutside -> ComponentName.PAPER_ID
            DocumentType.Passport -> ComponentName.PASSPORT
        }
        signupAnalytics.trackAutoRecoveryResponse(
            originFlow = flow,
            targetFlow = TargetFlow.CONFIRM,
            componentLabel = ComponentLabel.BLURRY,
            componentName = component
        )
    }

    /**
     * Shows the instructions layout and hides the review layout and the taken photo, then sets the
     * icon and text for the side.
     */
    private fun setupBefore() {
        binding.before.setVisible()
        binding.after.setGone()
        binding.signupDocumentTakePhoto.setVisible()
        binding.afterButtonsLayout.setGone()
        binding.takenPhoto.setGone()
        binding.toolbar.setVisible()
        binding.documentTypeIcon.setVisible()
        before = true
        when (documentType) {
            DocumentType.IdCardFront -> {
                binding.documentTypeIcon.setImageResource(SignupR.drawable.img_id_card_front)
                binding.signupDocumentTitle.text = getString(R.string.signup_document_id_front_title).fromHtml()
                binding.signupInstructionPoint1.text = getString(R.string.signup_idcard_front_tutorial_point_1)
                binding.signupInstructionPoint2.text = getString(R.string.signup_idcard_front_tutorial_point_2)
                binding.signupInstructionPoint3.text = getString(R.string.signup_idcard_front_tutorial_point_3)
                binding.signupInstructionPoint3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_x_close_16, 0, 0, 0)
                binding.signupDocumentTakePhoto.text = getString(R.string.signup_document_take_photo)
                binding.signupDocumentMakeSureThat.setGone()
            }
            DocumentType.AncientPapyrusOutside -> {
                binding.documentTypeIcon.setImageResource(SignupR.drawable.img_idcard_paper_outside)
                binding.signupDocumentTitle.text = getString(R.string.signup_document_id_outside_title).fromHtml()
                binding.signupInstructionPoint1.text = getString(R.string.signup_idcard_front_tutorial_point_1)
                binding.signupInstructionPoint2.text = getString(R.string.signup_idcard_front_tutorial_point_2)
                binding.signupInstructionPoint3.text = getString(R.string.signup_idcard_front_tutorial_point_3)
                binding.signupInstructionPoint3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_x_close_16, 0, 0, 0)
                binding.signupDocumentTakePhoto.text = getString(R.string.signup_document_take_photo)
                binding.signupDocumentMakeSureThat.setGone()
            }
            DocumentType.AncientPapyrusInside -> {
                binding.documentTypeIcon.setImageResource(SignupR.drawable.img_idcard_paper_inside)
                binding.signupDocumentTitle.text = getString(R.string.signup_document_id_inside_title).fromHtml()
                binding.signupInstructionPoint1.text = getString(R.string.signup_idcard_front_tutorial_point_1)
                binding.signupInstructionPoint2.text = getString(R.string.signup_idcard_front_tutorial_point_2)
                binding.signupInstructionPoint3.text = getString(R.string.signup_idcard_front_tutorial_point_3)
                binding.signupInstructionPoint3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_x_close_16, 0, 0, 0)
                binding.signupDocumentTakePhoto.text = getString(R.string.signup_document_take_photo)
                binding.signupDocumentMakeSureThat.setGone()
            }
            DocumentType.IdCardBack -> {
                // Only this branch changes the visibility of the third point; the other branches
                // set its text but not whether it shows.
                binding.signupInstructionPoint3.isVisible = false
                binding.documentTypeIcon.setImageResource(SignupR.drawable.img_id_card_back)
                binding.signupDocumentTitle.text = getString(R.string.signup_document_id_back_title_v2).fromHtml()
                binding.signupInstructionPoint1.text = getString(R.string.signup_idcard_back_tutorial_point_1)
                binding.signupInstructionPoint2.text = getString(R.string.signup_idcard_back_tutorial_point_2)
                // IdCardBack and Passport show the NFC scanner start label on the capture button;
                // the other sides that set a label show the take-photo text.
                binding.signupDocumentTakePhoto.text = getString(R.string.signup_nfc_scanner_start_button_v2)
                binding.signupDocumentMakeSureThat.setGone()
            }
            DocumentType.DriversLicenseFront -> {
                // Both driving-licence branches set only the icon, the title and the
                // make-sure-that block, so the instruction points keep their layout text.
                binding.documentTypeIcon.setImageResource(SignupR.drawable.img_driving_licence_front)
                binding.signupDocumentTitle.text = getString(R.string.signup_document_id_front_title).fromHtml()
                binding.signupDocumentMakeSureThat.setVisible()
            }
            DocumentType.DriversLicenseBack -> {
                binding.documentTypeIcon.setImageResource(SignupR.drawable.img_driving_licence_back)
                binding.signupDocumentTitle.text = getString(R.string.signup_document_id_back_title).fromHtml()
                binding.signupDocumentMakeSureThat.setVisible()
            }
            DocumentType.Passport -> {
                binding.documentTypeIcon.setImageResource(SignupR.drawable.img_passport_mrz)
                binding.signupDocumentTitle.text = getString(R.string.signup_passport_tutorial_title).fromHtml()
                binding.signupInstructionPoint1.text = getString(R.string.signup_passport_tutorial_point_1)
                binding.signupInstructionPoint2.text = getString(R.string.signup_passport_tutorial_point_2)
                binding.signupInstructionPoint3.text = getString(R.string.signup_passport_tutorial_point_3)
                binding.signupInstructionPoint3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_camera_scan_16, 0, 0, 0)
                binding.signupDocumentTakePhoto.text = getString(R.string.signup_nfc_scanner_start_button_v2)
                binding.signupDocumentMakeSureThat.setVisible()
            }
        }
    }

    /**
     * Shows the review layout with the retry and confirm buttons. The warning shows if either flag
     * is true: for example, blurry false and missingDocument true still show it.
     */
    private fun setupAfter(hasBlur: Boolean, missingDocument: Boolean) {
        binding.before.setGone()
        binding.after.setVisible()
        binding.signupDocumentTakePhoto.setGone()
        binding.afterButtonsLayout.setVisible()
        before = false
        if (hasBlur || missingDocument) {
            binding.signupDocumentWarning.visibility = View.VISIBLE
        } else {
            binding.signupDocumentWarning.visibility = View.GONE
        }
        when (documentType) {
            DocumentType.DriversLicenseFront -> {
                // The step counter marks the first side. DriversLicenseFront gets "<front text>
                // (1/2)", and the second sides get "(2/2)".
                binding.identityDocumentReviewTitleV2.text = getString(R.string.signup_document_front) + " (1/2)"
            }
            DocumentType.AncientPapyrusOutside -> {
                binding.identityDocumentReviewTitleV2.text = getString(R.string.signup_document_outside) + " (1/2)"
            }
            DocumentType.AncientPapyrusInside -> {
                binding.identityDocumentReviewTitleV2.text = getString(R.string.signup_document_inside) + " (2/2)"
            }
            DocumentType.DriversLicenseBack -> {
                binding.identityDocumentReviewTitleV2.text = getString(R.string.signup_document_back) + " (2/2)"
            }
            DocumentType.Passport -> {
                binding.identityDocumentReviewTitleV2.text = getString(R.string.signup_document_passport_title)
            }
            // Both ID card sides keep whatever title the layout already has.
            DocumentType.IdCardFront,
            DocumentType.IdCardBack -> {
                // do nothing
            }
        }
    }

    /**
     * Does nothing if the file is missing, so the review layout stays without an image and the
     * view model is not told about the load.
     */
    private fun loadDocumentPhoto(hasValidMRZ: Boolean) {
        val imageFile = File(requireContext().filesDir, documentType.imageFileName)
        if (imageFile.exists()) {
            val frontImageUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName + ".fileprovider",
                imageFile
            )
            // The image swap runs only while a view exists. The view-model notification below is
            // sent either way.
            view?.let {
                binding.takenPhoto.setImageDrawable(null)
                binding.takenPhoto.setImageURI(frontImageUri)
                binding.toolbar.setGone()
                binding.documentTypeIcon.setGone()
                binding.takenPhoto.setVisible()
            }
            viewModel.onUser(DocumentPhotoAction.DocumentPhotoLoaded(hasValidMRZ))
        }
    }

    /**
     * Maps the side to an origin flow and a request code, opens the scanner, then records a REDO
     * response. Both the first capture button and retry come here, so the first capture is also
     * tracked as REDO.
     */
    private fun takePhoto() {
        // Both values must be assigned in every branch, so the when has to cover every
        // DocumentType.
        val flow: OriginFlow
        val code: Int
        when (documentType) {
            DocumentType.IdCardFront -> {
                flow = OriginFlow.FRONT
                code = CAMERA_ID_FRONT_CODE
            }
            DocumentType.DriversLicenseFront -> {
                flow = OriginFlow.FRONT
                code = CAMERA_LICENSE_FRONT_CODE
            }
            DocumentType.AncientPapyrusOutside -> {
                flow = OriginFlow.FRONT
                code = CAMERA_PAPER_ID_OUTSIDE_CODE
            }
            DocumentType.AncientPapyrusInside -> {
                flow = OriginFlow.BACK
                code = CAMERA_ANCIENT_PAPYRUS_INSIDE_CODE
            }
            DocumentType.IdCardBack -> {
                flow = OriginFlow.BACK
                code = CAMERA_ID_BACK_CODE
            }
            DocumentType.DriversLicenseBack -> {
                flow = OriginFlow.BACK
                code = CAMERA_LICENSE_BACK_CODE
            }
            DocumentType.Passport -> {
                flow = OriginFlow.FRONT
                code = CAMERA_PASSPORT_CODE
            }
        }

        // The code only travels inside the intent. The result comes back through
        // documentCameraResultContract, which does not check it.
        documentCameraResultContract.launch(DocumentScannerActivity.getIntent(requireContext(), documentType, code))
        val component = when (documentType) {
            DocumentType.IdCardFront,
            DocumentType.IdCardBack -> ComponentName.CARD_ID
            DocumentType.DriversLicenseFront,
            DocumentType.DriversLicenseBack -> ComponentName.LICENSE
            DocumentType.AncientPapyrusInside,
            DocumentType.AncientPapyrusOutside -> ComponentName.PAPER_ID
            DocumentType.Passport -> ComponentName.PASSPORT
        }
        signupAnalytics.trackAutoRecoveryResponse(
            originFlow = flow,
            targetFlow = TargetFlow.REDO,
            componentLabel = ComponentLabel.BLURRY,
            componentName = component
        )
    }

    /**
     * Per-side values passed to DocumentScannerActivity.getIntent by takePhoto.
     */
    companion object {
        private const val CAMERA_ID_FRONT_CODE = 20
        private const val CAMERA_ANCIENT_PAPYRUS_INSIDE_CODE = 12
        private const val CAMERA_LICENSE_FRONT_CODE = 31
        private const val CAMERA_LICENSE_BACK_CODE = 33
        private const val CAMERA_PAPER_ID_OUTSIDE_CODE = 10
        private const val CAMERA_ID_BACK_CODE = 22
        private const val CAMERA_PASSPORT_CODE = 40
    }
}
