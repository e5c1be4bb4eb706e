/*
 * Shows the intro screen for reading an identity document over NFC. It opens the scanner as a
 * separate fragment and handles the scanner's answer, which arrives as a fragment result under
 * "NFC_SCAN". Failures and cancellations are counted: after one failure the user may retry, and
 * after two failures or two cancellations the flow continues without NFC. Person details from a
 * successful read go to NfcViewModel. Events from NfcViewModel and NfcHelpViewModel both reach
 * onEvent, which turns them into navigation, popups or closing the activity.
 */
package com.ralvivel.consumer.signup.nfc

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.extensions.viewBinding
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.models.signup.SignupType
import com.ralvivel.consumer.signup.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentNfcIntroBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.main.SignupViewModel
import com.ralvivel.consumer.signup.main.model.SignupAction
import com.ralvivel.consumer.signup.nfc.help.NfcHelpViewModel
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.toExceptionWithMessage
import com.ralvivel.customer.fastsignup.model.PersonDetails
import javax.inject.Inject
import com.ralvivel.consumer.resources.R as ResourcesR

/**
 * Dagger fills the injected fields in onAttach, so nothing may read them before the fragment is
 * attached.
 */
class NfcFragment : BaseFragment(R.layout.fragment_nfc_intro) {

    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var sessionVariables: SessionVariables

    private val binding by viewBinding(FragmentNfcIntroBinding::bind)
    /**
     * Scoped to this fragment, so it lives only while this screen is in the back stack.
     */
    private val viewModel by viewModels<NfcViewModel> {
        ArchViewModelFactory(
            requireActivity().application, this,
            ::archExceptionHandler, NfcViewModel::class.java
        )
    }

    /**
     * Scoped to the activity, so warning popups sent here are handled by the screen that hosts the
     * whole signup flow.
     */
    private val signupViewModel by activityViewModels<SignupViewModel> {
        ArchViewModelFactory(
            requireActivity().application, this,
            ::archExceptionHandler, SignupViewModel::class.java
        )
    }

    /**
     * Also activity-scoped and built by the default factory, so the help dialog and this screen
     * share one instance and its events.
     */
    private val helpViewModel by activityViewModels<NfcHelpViewModel>()
    /**
     * Read lazily on first use, in setupUi; the !! throws if the "documentType" argument is absent
     * or not a DocumentType.
     */
    private val documentType by lazy { requireArguments().getSerializableSafe("documentType", DocumentType::class.java)!! }

    /**
     * Both counters and the flag belong to this fragment instance and are never reset by the shown
     * code.
     */
    private var failedCounter = 0
    private var cancelledCounter = 0
    private var helpDialogShown = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Casting the application context requires the application class to be App.
        DaggerSignupComponent
            .factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so system back behaves like the toolbar arrow and
        // posts NAVIGATE_UP_FROM_NFC first.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigateUp()
        }

        // Registered in onCreate so that a result the scanner posts is delivered to this fragment.
        setFragmentResultListener("NFC_SCAN") { _, bundle ->
            val failed = bundle.getBoolean("FAILED", false)
            val cancelled = bundle.getBoolean("CANCELLED", false)

            // FAILED is checked before CANCELLED, so a bundle with both set counts only as a
            // failure.
            if (failed) {
                // the first failure lets the user retry, the second one proceeds manually
                failedCounter += 1
                // For example, the first failure sets the counter to 1 and offers a retry, and the
                // second sets it to 2 and goes manual; any later failure also matches the second
                // branch.
                when {
                    failedCounter == 1 -> {
                        binding.signupNfcScannerStartButtonV2.text = getString(ResourcesR.string.signup_nfc_scanner_retry_button)
                        binding.signupNfcScannerManualButton.setVisible()
                        // The scanner is hidden on every failure but stays as it is on a cancel.
                        NfcScannerFragment.hide(parentFragmentManager)

                        // The flag is also set when the help dialog is opened from the toolbar, so
                        // a user who already saw it does not get it again here.
                        if (!helpDialogShown) {
                            showHelpDialog(retry = true)
                        }

                        signupViewModel.onUser(
                            SignupAction.ShowWarningPopup(
                                title = getString(ResourcesR.string.signup_nfc_scanner_error_title),
                                message = getString(ResourcesR.string.signup_nfc_scanner_error_message)
                            )
                        )
                    }
                    failedCounter >= 2 -> {
                        NfcScannerFragment.hide(parentFragmentManager)
                        proceedManually()
                    }
                }
            } else if (cancelled) {
                // if the user cancelled the scanner popup 2 times, proceed manually with the flow
                cancelledCounter++
                if (cancelledCounter >= 2) {
                    proceedManually()
                }
            } else {
                // With neither flag set the scan is treated as done, but only a non-null
                // PERSON_DETAILS leads to any action.
                val personDetails = bundle.getSerializableSafe("PERSON_DETAILS", PersonDetails::class.java)

                // the scanner may return no person details
                if (personDetails != null) {
                    // The loading state and the disabled manual button keep the user from acting
                    // again while the view model saves the details.
                    binding.signupNfcScannerStartButtonV2.isLoading = true
                    binding.signupNfcScannerManualButton.isEnabled = false
                    viewModel.onUser(NfcAction.SavePersonalInfo(personDetails))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()

        // Both flows go to the same handler, so the help view model must emit NfcEvent values too.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowImmediate(helpViewModel.events, ::onEvent)
    }

    private fun setupUi() {
        with(binding) {
            toolbar.setNavigationOnClickListener { navigateUp() }
            // Returns true only for action_info; that menu is inflated only for IdCardBack, so
            // other documents show no info item.
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_info -> {
                        showHelpDialog()
                        return@setOnMenuItemClickListener true
                    }
                }

                return@setOnMenuItemClickListener false
            }

            // setup title
            cardIdTitle.text = getString(ResourcesR.string.signup_nfc_scanner_title_v2).fromHtml()

            // setup animation + image
            if (documentType == DocumentType.IdCardBack) {
                // setup menu action item
                toolbar.inflateMenu(R.menu.menu_nfc_intro)

                passportContainer.setGone()
                cardIdContainer.setVisible()

                // The cast requires the drawable to be an animation-list, and start is needed
                // because the frames would not play otherwise.
                val animDrawable = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.nfc_scan_tutorial
                ) as AnimationDrawable
                image.setImageDrawable(animDrawable)
                animDrawable.start()
            } else {
                cardIdContainer.setGone()
                passportContainer.setVisible()

                image.setImageResource(R.drawable.img_passport_nfc)
            }

            // The start label is set in code because after a failure it is replaced with the retry
            // text.
            signupNfcScannerStartButtonV2.text = getString(ResourcesR.string.signup_nfc_scanner_start_button_v2)
            signupNfcScannerStartButtonV2.setOnClickListener {
                NfcScannerFragment.show(parentFragmentManager, documentType)
            }

            signupNfcScannerManualButton.setOnClickListener {
                proceedManually()
            }
            // The manual button stays hidden until the first failure makes it visible.
            signupNfcScannerManualButton.setGone()

            tvContactUs.text = getString(ResourcesR.string.signup_generic_help_button_title_format).fromHtml()
            tvContactUs.setOnClickListener {
                findNavController().navigate(R.id.signupHelpDialogFragment)
            }
        }
    }

    /**
     * The spinner goes on whichever button the user can see: before any failure, as after two
     * cancels, the manual button is hidden, so the start button shows it. The view model then
     * answers with a navigation event.
     */
    private fun proceedManually() {
        binding.signupNfcScannerStartButtonV2.isEnabled = false
        if (binding.signupNfcScannerManualButton.isVisible) {
            binding.signupNfcScannerManualButton.isLoading = true
        } else {
            binding.signupNfcScannerStartButtonV2.isLoading = true
        }
        viewModel.onUser(NfcAction.ProceedManuallyPressed)
    }

    private fun showHelpDialog(retry: Boolean = false) {
        // The flag is set before navigating, so it counts even if the dialog is dismissed at once.
        helpDialogShown = true
        findNavController().navigate(
            R.id.action_nfcIntro_to_nfcHelpDialogFragment,
            bundleOf("retry" to retry)
        )
    }

    private fun onEvent(event: NfcEvent) {
        when (event) {
            NfcEvent.ShowNfcScanner -> {
                NfcScannerFragment.show(parentFragmentManager, documentType)
            }
            // Warns the user that NFC reading ended, then opens the slow name-and-surname step.
            // Popping up to and including the start destination removes this screen, so back
            // cannot return to it.
            NfcEvent.GoToPersonalDetails -> {
                signupViewModel.onUser(
                    SignupAction.ShowWarningPopup(
                        title = getString(ResourcesR.string.signup_nfc_scanner_last_error_title),
                        message = getString(ResourcesR.string.signup_nfc_scanner_last_error_message)
                    )
                )

                findNavController().navigate(
                    R.id.nameAndSurnameFragment,
                    Bundle().serializable("signupType" to SignupType.Slow),
                    NavOptions.Builder()
                        .setPopUpTo(findNavController().graph.startDestinationId, inclusive = true)
                        .build()
                )
            }
            NfcEvent.GoToDocumentChooser -> {
                findNavController().navigate(R.id.action_nfcIntro_to_documentChooserFragment)
            }
            is NfcEvent.GoToNextStep -> {
                // When clearBackStack is true the graph is popped in the same way, so the next
                // step becomes the only entry; otherwise the current back stack is kept.
                if (event.clearBackStack) {
                    findNavController().navigate(
                        event.destinationId, null,
                        NavOptions.Builder()
                            .setPopUpTo(findNavController().graph.startDestinationId, inclusive = true)
                            .build()
                    )
                } else {
                    findNavController().navigate(event.destinationId)
                }
            }
            is NfcEvent.ShowNfcError -> {
                // The throwable is turned into an exception with a readable message; closing the
                // dialog sends the user back to the document chooser.
                val error = event.throwable.toExceptionWithMessage(requireContext())

                requireContext().showAlertDialog(
                    message = error.message,
                    onDismiss = {
                        findNavController().navigate(R.id.action_nfcIntro_to_documentChooserFragment)
                    }
                )
            }
            NfcEvent.Close -> {
                // With no attached activity the safe calls do nothing, so the result is set and
                // the activity finished only while attached.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    private fun navigateUp() {
        // The empty result is posted before popping, so a listener on the previous screen learns
        // that the user left this step.
        setFragmentResult(NAVIGATE_UP_FROM_NFC, bundleOf())
        findNavController().navigateUp()
    }

    companion object {
        const val NAVIGATE_UP_FROM_NFC = "NAVIGATE_UP_FROM_NFC"
        /**
         * Same key that showHelpDialog puts in the help dialog's arguments.
         */
        const val NAV_ARG_RETRY = "retry"
    }
}
