/*
 * Runs the SMS code entry screen of a phone login check, tying a data-binding layout to two
 * fragment-scoped view models. Typed text goes through a TextWatcher as SmsCodeChanged actions to
 * DhPhoneCheckViewModel, whose uiState is written back into the views and whose one-off events
 * drive errors, dialogs and navigation. SmsReceiverViewModel pushes received SMS text into the
 * same field. Two Rx subscriptions on uiModel.pinLockTime show a lock countdown and disable input.
 * They are cleared in onDestroyView and disposed in onDestroy, and the tracer runs from onCreate
 * to onDestroy.
 */
package com.ralvivel.consumer.login.presentation.dh.checkphone

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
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
import com.ralvivel.consumer.login.databinding.FragmentAuthDhLoginPhoneCheckBinding
import com.ralvivel.consumer.login.presentation.dh.BaseDhFragment
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckAction
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckEvent
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckState
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.login.presentation.smsreceiver.SmsReceiverViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.feedback.FeedbackConfirmedDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.properties.Delegates

class DhLoginPhoneCheckFragment : BaseDhFragment() {

    /**
     * Delegates.notNull makes any read before the first onCreateView throw; each view recreation
     * replaces the value, and onDestroyView does not reset it.
     */
    private var binding: FragmentAuthDhLoginPhoneCheckBinding by Delegates.notNull()

    private val viewModel: DhPhoneCheckViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, DhPhoneCheckViewModel::class.java)
    }

    private val smsViewModel: SmsReceiverViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, SmsReceiverViewModel::class.java)
    }

    /**
     * One container serves the whole fragment lifetime: clear() empties it per view, dispose()
     * ends it for good.
     */
    private val rxSubscription: CompositeDisposable = CompositeDisposable()

    /**
     * Lazy, so getString runs only once the fragment is attached; the same instance is used by
     * both show and dismiss.
     */
    private val confirmationDialog: FeedbackConfirmedDialogFragment by lazy {
        FeedbackConfirmedDialogFragment.newInstance(
            getString(R.string.sms_otp_success_message_title),
            getString(R.string.sms_otp_success_message_description)
        )
    }

    private val tracer by lazy { Tracer("sms_exit_pin_page") }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casts the application context to App, so any other Application class fails here with
        // ClassCastException.
        DaggerStartUpComponent.factory().create((requireContext().applicationContext as App).appComponent).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracer.start()
        // Sent from onCreate, so Init runs once per fragment instance, not again when only the
        // view is recreated.
        viewModel.onUser(DhPhoneCheckAction.Init(true))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, com.ralvivel.consumer.login.R.layout.fragment_auth_dh_login_phone_check, container, false)
        binding.uiModel = uiModel
        // setup returns its receiver, letting the root be returned in one expression.
        return binding.setup().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the pin-lock subscriptions before any flow is collected.
        setupObservers()
        collectFlowImmediate(viewModel.events, this::onEvent)
        collectFlowImmediate(smsViewModel.message, this::onSmsReceived)
        collectFlowWithLifecycle(viewModel.uiState, this::onState)
    }

    private fun FragmentAuthDhLoginPhoneCheckBinding.setup(): FragmentAuthDhLoginPhoneCheckBinding {
        root.applySystemBarInsets()
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // toString() below is read after the formatter has run, so the action carries
                    // the text as the formatter left it.
                    codeTextFormatter(codeEditText, s, intArrayOf(3))
                    // Any setText on this field, from onState or onSmsReceived, also reaches this
                    // line.
                    viewModel.onUser(DhPhoneCheckAction.SmsCodeChanged(toString()))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        signupPhoneResend.setOnClickListener { viewModel.onUser(DhPhoneCheckAction.ResendSmsClicked(true)) }
        tvContactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        tvContactUs.setOnClickListener {
            findNavController().navigate(com.ralvivel.consumer.login.R.id.dhHelpDialogFragment)
        }
        return this
    }

    private fun setupObservers() {
        rxSubscription += uiModel.pinLockTime.toRxObservable()
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                // Runs on every emission, so the countdown text follows each tick.
                binding.retryText.text = getString(R.string.generic_too_many_retry_time, it.formatWaitSeconds())
            }
        // distinctUntilChanged on the boolean toggles isEnabled only at lock start and end; for
        // example 30, 29, 1 all map to true and emit once, then 0 emits false.
        rxSubscription += uiModel.pinLockTime.toRxObservable()
            .map { it > 0 }
            .distinctUntilChanged()
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                binding.codeEditText.isEnabled = !it
            }
    }

    @VisibleForTesting
    internal fun onEvent(event: DhPhoneCheckEvent) {
        when (event) {
            is DhPhoneCheckEvent.Error -> {
                dhFlow.handleWallyErrorInDh(event.throwable)
                // Besides passing it to the flow handler, the throwable is shown through the
                // exception handler built for the root view.
                exceptionHandler(binding.root)(event.throwable)
            }

            is DhPhoneCheckEvent.PinError -> {
                dhFlow.handleWallyErrorInDh(event.throwable)
                dhFlow.checkAntiHammering(event.throwable)
                activity?.vibrateForError()
                // The callback given to shakeError sends an empty code, resetting the entered
                // value in the view model.
                binding.codeEditText.startAnimation(shakeError { viewModel.onUser(DhPhoneCheckAction.SmsCodeChanged("")) })
            }

            is DhPhoneCheckEvent.ChangeConfirmationDialogVisible -> if (event.visible) confirmationDialog.show(
                parentFragmentManager,
                "FEEDBACK_CONFIRMED_DIALOG"
            ) else confirmationDialog.dismiss()

            is DhPhoneCheckEvent.NavigateNext -> findNavController().navigate(event.destId)
        }
    }

    @VisibleForTesting
    internal fun onState(state: DhPhoneCheckState) {
        binding.loader.visibility = if (state.loading) View.VISIBLE else View.GONE
        // Loading disables the input layout, while the pin lock separately disables the inner edit
        // text.
        binding.codeTextInput.isEnabled = state.loading.not()
        // Writes only when the text differs, since setText re-fires the watcher and would send an
        // extra SmsCodeChanged for text the view model already has.
        if (state.smsCode != binding.codeEditText.text.toString()) {
            binding.codeEditText.setText(state.smsCode)
        }
        // Same difference check, so an equal label is not set again.
        if (state.resendButtonText != binding.signupPhoneResend.text) {
            binding.signupPhoneResend.text = state.resendButtonText
        }
        binding.signupPhoneResend.isEnabled = state.resendButtonEnabled
    }

    @VisibleForTesting
    internal fun onSmsReceived(message: String) {
        // This setText fires the watcher first, so SmsCodeChanged reaches the view model before
        // SmsAutofillReceived.
        binding.codeEditText.setText(message)
        viewModel.onUser(DhPhoneCheckAction.SmsAutofillReceived)
    }

    override fun onResume() {
        super.onResume()
        // Posted so focus and keyboard are requested after the view has been attached and laid
        // out.
        binding.codeEditText.post {
            binding.codeEditText.focusAndShowKeyboard()
        }
        // Masks uiMode down to its night bits; a null context or resources yields false.
        uiModel.isDarkMode.set(context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        // Re-evaluated on every resume, so the description follows a day/night change.
        binding.description.text = if (uiModel.isDarkMode.get()) {
            getString(R.string.dh_phone_check_description_darkmode, uiModel.phoneNumberFormatted.get()).fromHtml()
        } else {
            getString(R.string.dh_phone_check_description, uiModel.phoneNumberFormatted.get()).fromHtml()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing rather than disposing keeps the container usable for the next view, whose
        // subscriptions reference the new binding.
        rxSubscription.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed here because the fragment itself is going away and the container will not be
        // reused.
        rxSubscription.dispose()
        tracer.stop()
    }
}
