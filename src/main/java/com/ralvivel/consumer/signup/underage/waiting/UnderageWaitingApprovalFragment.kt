/*
 * Shows a waiting screen for an underage signup, filling a name and phone number from the view
 * model's state and reacting to the view model's one-off events. Taps on edit become view-model
 * actions, while the reminder and help taps act directly. Events from the view model open an
 * ID-photo bottom sheet, navigate to the edit screen or show an error alert. A "DIALOG_DISMISSED"
 * fragment result with TAKE_PHOTO set to true then opens the document-editing screen. Injection in
 * onAttach runs before onCreate registers that listener, which relies on junction.
 */
package com.ralvivel.consumer.signup.underage.waiting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.ShareUtils
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.databinding.FragmentUnderageWaitingApprovalBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.underage.UnderageAnalytics
import com.ralvivel.shared.auth.api.AuthRepository
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class UnderageWaitingApprovalFragment : BaseFragment() {

    /**
     * Inflated once per fragment instance, so onCreateView returns the same root view each time.
     * NONE skips locking, so it must only be read on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentUnderageWaitingApprovalBinding.inflate(layoutInflater)
    }

    /**
     * Gives the factory the fragment's archExceptionHandler as a method reference, so the factory
     * receives the fragment's handler along with the view model class.
     */
    private val viewModel by viewModels<UnderageWaitingApprovalViewModel> {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            this::archExceptionHandler,
            UnderageWaitingApprovalViewModel::class.java
        )
    }

    @Inject
    lateinit var analytics: UnderageAnalytics

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var shareUtils: ShareUtils

    @Inject
    lateinit var authRepository: AuthRepository

    // region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must finish before onCreate and onCreateView, whose listeners read the injected fields.
        // The cast requires the application context to be App.
        DaggerSignupComponent.factory()
            .create((requireActivity().applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on parentFragmentManager, the same manager that onEvent passes to the bottom
        // sheet, with this fragment as lifecycle owner. A missing TAKE_PHOTO key reads as false
        // and does nothing.
        parentFragmentManager.setFragmentResultListener(
            "DIALOG_DISMISSED",
            this
        ) { _, result ->
            val shouldOpenIdPhotoForm = result.getBoolean("TAKE_PHOTO", false)
            if (shouldOpenIdPhotoForm) {
                val intent = junction.settings.editDocuments.apply { putExtra("IS_REGISTRATION", true) }
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, so returning from the document or edit screens
        // asks the view model to start again.
        viewModel.onUser(UnderageWaitingApprovalAction.Init)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.apply {
        with(inviteSendReminder) {
            // Logs the analytics event first, then opens a share chooser whose message is
            // formatted with the download link.
            setOnClickListenerThrottle {
                analytics.sendReminder()
                shareUtils.shareTextChooser(
                    requireContext(),
                    getString(
                        R.string.underage_guardian_pending_approval_sharing_message,
                        "https://www.payments.example/download"
                    )
                )
            }
        }

        with(genericEdit) {
            setOnClickListenerThrottle {
                viewModel.onUser(UnderageWaitingApprovalAction.EditPressed)
            }
        }

        // The string is parsed as HTML before display, and a tap opens the help dialog by its
        // navigation id.
        tvContactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        tvContactUs.setOnClickListener {
            findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
        }
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onEvent handles one-off navigation and dialogs, while onState rewrites the views from
        // each state value.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onEvent(event: UnderageWaitingApprovalEvent) {
        when (event) {
            UnderageWaitingApprovalEvent.ShowIdPhotoDialog -> {
                // When this sheet is dismissed, its result reaches the listener registered in
                // onCreate.
                junction.main.showAutoRecoveryBottomSheet(
                    parentFragmentManager,
                    "NO_REASON",
                    false
                )
            }

            UnderageWaitingApprovalEvent.NavigateToEditParentInfo -> {
                // HAS_ERROR is passed as false, so the edit screen is opened without an error
                // flag.
                findNavController().navigate(
                    com.ralvivel.consumer.signup.R.id.action_waiting_approval_to_underage_edit,
                    Bundle().boolean("HAS_ERROR" to false)
                )
            }

            UnderageWaitingApprovalEvent.ShowEditAlert -> {
                showEditAlert()
            }
        }
    }

    private fun onState(state: UnderageWaitingApprovalState) {
        with(binding) {
            name.text = state.completeName
            phoneNumber.text = state.phoneNumber
            underageGuardianPendingApprovalMessage.text = getString(
                R.string.underage_edit_parent_waiting_approval_description,
                state.completeName
            )
            // Both the reminder text and its send button appear only while isVerified is true, and
            // are hidden otherwise.
            underageEditParentWaitingApprovalReminder.isVisible = state.isVerified
            inviteSendReminder.isVisible = state.isVerified
        }
    }

    private fun showEditAlert() {
        // Not cancelable, so the user must choose OK or contact us. Contact us builds a default
        // reason from the current auth status before starting ContactUsActivity.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.error_generic_title))
            .setCancelable(false)
            .setMessage(getString(R.string.underage_edit_parent_error_description))
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(R.string.generic_contact_us) { _, _ ->
                val reason = ContactUsActivity.reasonDefault(
                    requireContext(),
                    authRepository.authStatus
                )
                startActivity(ContactUsActivity.newIntent(requireContext(), reason))
            }.show()
    }
}
