/*
 * Runs the signup phone verification screen, where the user enters a code, either by typing it or
 * by SMS autofill, and can also edit the number, ask for a resend or open help. Each user input
 * goes to DhPhoneCheckViewModel as a DhPhoneCheckAction. The fragment then renders the
 * DhPhoneCheckState and DhPhoneCheckEvent values it gets back. SmsReceiverViewModel feeds received
 * messages into the same code field. The resend button has two writers: onState and the
 * pinLockTime subscription, so whichever runs last sets its text and enabled flag.
 */
package com.ralvivel.consumer.login.presentation.dh.checkphone

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.codeTextFormatter
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.data.repository.Tracer
import com.ralvivel.consumer.extensions.applySystemBarInsets
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.formatWaitSeconds
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.login.databinding.FragmentAuthDhSignupPhoneCheckBinding
import com.ralvivel.consumer.login.presentation.dh.BaseDhFragment
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckAction
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckEvent
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckState
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.login.presentation.smsreceiver.SmsReceiverViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.feedback.FeedbackConfirmedDialogFragment
import com.ralvivel.shared.auth.api.AuthRepository
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.properties.Delegates

class DhSignupPhoneCheckFragment : BaseDhFragment() {

    /**
     * Reading this before onCreateView assigns it throws IllegalStateException. It is not reset in
     * onDestroyView, so after that it still points at the old view's binding.
     */
    private var binding: FragmentAuthDhSignupPhoneCheckBinding by Delegates.notNull()
    /**
     * Both view models are created lazily on first access, scoped to this fragment, with
     * archExceptionHandler passed to their factory.
     */
    internal val viewModel: DhPhoneCheckViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, DhPhoneCheckViewModel::class.java)
    }
    private val smsViewModel: SmsReceiverViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, SmsReceiverViewModel::class.java)
    }
    @Inject
    lateinit var authRepository: AuthRepository

    /**
     * Holds the pinLockTime subscription made in setupObservers.
     */
    private val rxSubscription: CompositeDisposable = CompositeDisposable()
    /**
     * Lazy, so show and dismiss always act on the same dialog instance. Because it calls
     * getString, its first access needs the fragment to be attached.
     */
    private val confirmationDialog: FeedbackConfirmedDialogFragment by lazy {
        FeedbackConfirmedDialogFragment.newInstance(
            getString(R.string.sms_otp_success_message_title),
            getString(R.string.sms_otp_success_message_description),
        )
    }
    private val tracer: Tracer by lazy {
        Tracer("sms_exit_pin_page")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before any later callback, so authRepository is set before
        // showTooManySmsDialog can read it. The cast throws ClassCastException if the application
        // object is not an App.
        DaggerStartUpComponent.factory()
            .create((requireContext().applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracer.start()
        // Sent in onCreate rather than onCreateView, so it fires once per fragment instance and
        // not each time the view is recreated. isLogin = false selects the signup variant,
        // matching isLoginFlow = false used for resends.
        viewModel.onUser(DhPhoneCheckAction.Init(isLogin = false))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                com.ralvivel.consumer.login.R.layout.fragment_auth_dh_signup_phone_check,
                container,
                false,
            )
        // uiModel must be set before setup and setupObservers, because both read its observable
        // fields.
        binding.uiModel = uiModel
        return setup(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
        // All three handlers write to binding, so collection starts only after onCreateView has
        // assigned it. Events and SMS messages use collectFlowImmediate, while uiState uses
        // collectFlowWithLifecycle.
        collectFlowImmediate(viewModel.events, onValue = { event -> onEvent(event) })
        collectFlowImmediate(smsViewModel.message, onValue = { message -> onSmsReceived(message) })
        collectFlowWithLifecycle(viewModel.uiState, onValue = { state -> onState(state) })
    }

    private fun setup(binding: FragmentAuthDhSignupPhoneCheckBinding) = binding.apply {
        root.applySystemBarInsets()

        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Every text change lands here, including the programmatic setText calls from onState and
        // onSmsReceived, and is echoed to the view model as SmsCodeChanged. The equality check in
        // onState is what keeps this from looping. A null Editable is skipped.
        codeEditText.doAfterTextChanged { newText ->
            if (newText != null) {
                codeTextFormatter(binding.codeEditText, newText, intArrayOf(3))
                viewModel.onUser(DhPhoneCheckAction.SmsCodeChanged(code = newText.toString()))
            }
        }

        genericEdit.setOnClickListener {
            viewModel.onUser(DhPhoneCheckAction.EditClicked)
        }

        signupPhoneResend.setOnClickListener {
            viewModel.onUser(DhPhoneCheckAction.ResendSmsClicked(isLoginFlow = false))
        }

        signupGenericHelpButtonTitleFormat.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        signupGenericHelpButtonTitleFormat.setOnClickListener {
            findNavController().navigate(com.ralvivel.consumer.login.R.id.dhHelpDialogFragment)
        }
    }

    private fun setupObservers() {
        // Example: a value of 45 disables the button and shows generic_retry_time with the
        // formatted wait. A value of 0 or less re-enables it with the default resend text. The
        // text reads uiModel.pinLockTime.get() rather than the emitted value, and errors are
        // dropped.
        rxSubscription += uiModel.pinLockTime
            .toRxObservable()
            .observeOn(SchedulerProvider.ui())
            .subscribeOn(SchedulerProvider.ui())
            .subscribe(
                {
                    if (it > 0L) {
                        binding.signupPhoneResend.isEnabled = false
                        binding.signupPhoneResend.text = getString(
                            R.string.generic_retry_time,
                            uiModel.pinLockTime.get().formatWaitSeconds()
                        )
                    } else {
                        binding.signupPhoneResend.isEnabled = true
                        binding.signupPhoneResend.text = getString(R.string.signup_phone_resend)
                    }
                },
                {
                    // Ignored
                },
            )
    }

    override fun onResume() {
        super.onResume()

        // The keyboard is raised only when the field is empty, so a field that already holds a
        // code is left as it is.
        if (binding.codeEditText.text.isNullOrEmpty()) {
            binding.codeEditText.focusAndShowKeyboard()
        }

        // uiMode is masked down to its night bits. If context or any link in the chain is null,
        // the comparison fails and dark mode is set to false.
        uiModel.isDarkMode.set(
            when {
                (context?.resources?.configuration?.uiMode?.and(UI_MODE_NIGHT_MASK)) ==
                    UI_MODE_NIGHT_YES -> true
                else -> false
            }
        )

        // Rebuilt on every resume, so the description follows the current night mode. Both
        // variants embed the formatted phone number.
        binding.description.text = if (uiModel.isDarkMode.get()) {
            getString(R.string.dh_phone_check_description_darkmode, uiModel.phoneNumberFormatted.get()).fromHtml()
        } else {
            getString(R.string.dh_phone_check_description, uiModel.phoneNumberFormatted.get()).fromHtml()
        }
    }

    internal fun onEvent(event: DhPhoneCheckEvent) {
        when (event) {
            is DhPhoneCheckEvent.NavigateNext -> {
                findNavController().navigate(event.destId)
            }
            is DhPhoneCheckEvent.Error -> {
                // dhFlow sees the throwable first. The handler lambda returns true to mark an
                // error as handled here, while false leaves it to exceptionHandler's default
                // handling.
                dhFlow.handleWallyErrorInDh(event.throwable)
                // The SMS limit error gets its own dialog, everything else the default handling
                exceptionHandler(binding.root) { error ->
                    if (error.tr is ApiError) {
                        if ((error.tr as ApiError).wallyError == WallyError.SMS_LIMIT_REACHED_APP) {
                            showTooManySmsDialog()
                            return@exceptionHandler true
                        }
                    }
                    false
                }.invoke(event.throwable)
            }
            is DhPhoneCheckEvent.PinError -> {
                // On a wrong PIN: dhFlow handles the error and runs its anti-hammering check, the
                // device vibrates, and the field shakes. Only when the shake callback runs is the
                // code reset to an empty string through the view model, which then clears the
                // field via onState.
                dhFlow.handleWallyErrorInDh(event.throwable)
                dhFlow.checkAntiHammering(event.throwable)
                activity?.vibrateForError()
                binding.codeEditText.startAnimation(
                    shakeError {
                        viewModel.onUser(DhPhoneCheckAction.SmsCodeChanged(code = ""))
                    }
                )
            }
            is DhPhoneCheckEvent.ChangeConfirmationDialogVisible -> {
                if (event.visible) {
                    // FEEDBACK_CONFIRMED_DIALOG is the tag the dialog is registered under in
                    // parentFragmentManager.
                    confirmationDialog.show(parentFragmentManager, "FEEDBACK_CONFIRMED_DIALOG")
                } else {
                    confirmationDialog.dismiss()
                }
            }
        }
    }

    internal fun onState(state: DhPhoneCheckState) {
        // While loading, the loader is shown and both the code input and the edit button are
        // disabled. The resend button is left to resendButtonEnabled below.
        binding.loader.visibility =
            if (state.loading) View.VISIBLE else View.GONE
        binding.codeTextInput.isEnabled = !state.loading
        binding.genericEdit.isEnabled = !state.loading

        // Without this check, setText would fire the text watcher, send SmsCodeChanged, emit a new
        // state and call setText again, also resetting the cursor each time.
        if (state.smsCode != binding.codeEditText.text.toString()) {
            binding.codeEditText.setText(state.smsCode)
        }
        // Assigned only when different, which avoids needless redraws. The pinLockTime
        // subscription can still overwrite this text afterwards.
        if (state.resendButtonText != binding.signupPhoneResend.text) {
            binding.signupPhoneResend.text = state.resendButtonText
        }
        binding.signupPhoneResend.isEnabled =
            state.resendButtonEnabled
    }

    /**
     * The positive button opens ContactUsActivity with a default reason built from the current
     * authStatus, then closes the dialog. Cancel only closes it.
     */
    private fun showTooManySmsDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(R.string.wall64_sms_limit)
            .setPositiveButton(R.string.generic_contact_us) { dialog, _ ->
                startActivity(
                    ContactUsActivity.newIntent(
                        context = requireActivity(),
                        reason = ContactUsActivity.reasonDefault(
                            context = requireContext(),
                            status = authRepository.authStatus,
                        ),
                        debugMsg = "Too many SMS",
                    )
                )
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    internal fun onSmsReceived(message: String) {
        // setText fires the text watcher, so the view model receives SmsCodeChanged with this
        // message before it receives SmsAutofillReceived.
        binding.codeEditText.setText(message)
        viewModel.onUser(DhPhoneCheckAction.SmsAutofillReceived)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the current subscriptions but keeps the container usable, so
        // setupObservers can add to it again when the view is recreated.
        rxSubscription.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pinLockTime subscription lives until the view is destroyed; the tracer lives until
        // the fragment is destroyed, pairing with tracer.start() in onCreate.
        rxSubscription.dispose()
        tracer.stop()
    }
}
