/*
 * Drives a five-digit PIN entry screen. The inner Handler edits `pinCode` in the shared `uiModel`,
 * and Rx subscriptions on the `uiModel` fields redraw the dots, loader, title and mismatch dialog.
 * When `pinValid` turns true and no request is loading, `dhFlow.dhSignupSendPin()` is called. Help
 * taps go through the view model, whose events open the contact-us screen or the chatbot.
 * Subscriptions are made in `onViewCreated`, cleared in `onDestroyView` and disposed in
 * `onDestroy`.
 */
package com.ralvivel.consumer.login.presentation.dh.createpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.animateError
import com.ralvivel.commons.toRxObservable
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.consumer.extensions.applyLightSystemBars
import com.ralvivel.consumer.extensions.applySystemBarInsets
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.showOrInvisible
import com.ralvivel.consumer.legacy.pinSelected
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.login.databinding.FragmentAuthDhSignupChoosePinBinding
import com.ralvivel.consumer.login.presentation.dh.BaseDhFragment
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorUi
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import javax.inject.Inject

class DhSignupChoosePinFragment : BaseDhFragment() {

    private lateinit var binding: FragmentAuthDhSignupChoosePinBinding

    @Inject
    lateinit var junction: Junction

    /**
     * The factory gets `defaultErrorHandler`, which ignores every error the view model reports.
     */
    private val viewModel: DhSignupChoosePinViewModel by viewModels {
        DefaultViewModelFactory(::defaultErrorHandler, DhSignupChoosePinViewModel::class.java)
    }

    private val rxSubscription = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in `onCreate`, so `junction` is set before `onEvent` can use it. The cast
        // throws if there is no context or if the application is not an `App`.
        DaggerStartUpComponent.factory()
            .create((context?.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentAuthDhSignupChoosePinBinding>(
            inflater, com.ralvivel.consumer.login.R.layout.fragment_auth_dh_signup_choose_pin, container, false
        ).apply {
            // The layout and the observers share one `uiModel`, so digits entered through the
            // bound Handler reach the subscriptions below.
            uiModel = this@DhSignupChoosePinFragment.uiModel
            handler = Handler()
        }
        // The callback is registered with enabled set to false, so it intercepts nothing while
        // disabled. It is removed with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) { }

        setupUi()
        requireActivity().applyLightSystemBars()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are rebuilt for each new view, because `onDestroyView` clears them.
        setupObservers()
        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    private fun setupUi() {
        binding.root.apply {
            applySystemBarInsets()
        }

        binding.btnHelp.setOnClickListener {
            viewModel.onUser(DhSignupChoosePinAction.HelpClicked)
        }
        binding.signupChoosePinWhatIsPin.setOnClickListener {
            requireContext().analytics.fireEvent("signup_whatis_pin")
            showWhatIsPinDialog()
        }
    }

    private fun setupObservers() {

        rxSubscription += uiModel.pinValid.toRxObservable()
            .flatMap {
                // The check on `pinLoading` keeps a repeated true emission from sending the PIN
                // again while a request is running. For example, if `pinValid` is true and
                // `pinLoading` is true, the flow emits false and makes no call.
                if (it && !uiModel.pinLoading.get()) {
                    dhFlow.dhSignupSendPin()
                    Observable.just(true)
                } else Observable.just(false)
            }.subscribe(
                {},
                exceptionHandler { error: ErrorUi ->
                    if (error.tr is ApiError) {
                        // The dots shake and vibrate for every `ApiError`, not only for a wrong
                        // PIN.
                        binding.dots.animateError(vibrate = true)
                        // A wrong PIN is handled here; other API errors fall back to the default handling
                        when ((error.tr as ApiError).wallyError) {
                            WallyError.WRONG_PIN -> true

                            else -> false
                        }
                    } else {
                        false
                    }
                }
            )

        rxSubscription += uiModel.pinCode.toRxObservable()
            .subscribe { pinCode ->
                binding.pin0.pinSelected(pinCode.isNotEmpty())
                // Dot i is filled when the code is longer than i. For example, "123" fills `pin0`
                // to `pin2` and leaves `pin3` and `pin4` empty.
                binding.pin1.pinSelected(pinCode.length > 1)
                binding.pin2.pinSelected(pinCode.length > 2)
                binding.pin3.pinSelected(pinCode.length > 3)
                binding.pin4.pinSelected(pinCode.length > 4)
            }

        // Work is subscribed on the io scheduler, but the view is touched only on the ui
        // scheduler. Disabling the "what is PIN" link while loading blocks that dialog during a
        // request.
        rxSubscription += uiModel.pinLoading.toRxObservable()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { loading ->
                binding.signupChoosePinWhatIsPin.isEnabled = !loading
                binding.loader.showOrInvisible(loading)
            }

        rxSubscription.add(
            uiModel.pinWrongConfirm.toRxObservable()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(
                    { pinWrong ->
                        if (pinWrong) {
                            // A false emission is ignored, so the dialog appears only when a
                            // mismatch is reported.
                            showWrongConfirmPinDialog()
                        }
                    },
                    exceptionHandler()
                )

        )

        rxSubscription.add(
            uiModel.pinCheckFlow.toRxObservable()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe { pinCheck ->
                    binding.signupChoosePinTitle.text = if (pinCheck) {
                        // The title reads as the confirm prompt while `pinCheckFlow` is true, and
                        // as the choose prompt otherwise.
                        getString(com.ralvivel.consumer.resources.R.string.pin_confirm)
                    } else {
                        getString(com.ralvivel.consumer.resources.R.string.signup_choosepin_title)
                    }
                }
        )
    }

    private fun showWhatIsPinDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(com.ralvivel.consumer.resources.R.string.signup_choosepin_what_is_pin)
            .setMessage(getString(com.ralvivel.consumer.resources.R.string.signup_choosepin_what_is_pin_msg_cdata).fromHtml())
            .setPositiveButton(android.R.string.ok) { d, _ ->
                d.dismiss()
            }
            .show()
    }

    private fun showWrongConfirmPinDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(getString(com.ralvivel.consumer.resources.R.string.passcode_confirmation_mismatch_alert_message))
            .setPositiveButton(android.R.string.ok) { d, _ ->
                d.dismiss()
            }.show()
    }

    /**
     * The `when` names every event in `DhSignupChoosePinEvent`, and each event starts a different
     * activity.
     */
    private fun onEvent(event: DhSignupChoosePinEvent) {
        when (event) {
            DhSignupChoosePinEvent.NavigateToGeneralSupport -> {
                startActivity(
                    ContactUsActivity.newIntent(
                        requireContext(),
                        "SUPPORT_REQUEST"
                    )
                )
            }
            DhSignupChoosePinEvent.NavigateToChatBot -> {
                startActivity(junction.faqRouter.chatBot(ChatBotOrigin.SIGN_UP.value))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // `clear` is used here rather than `dispose`, so the same composite can take the next
        // view's subscriptions.
        rxSubscription.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are cleared with each view and disposed in onDestroy. A disposed
        // CompositeDisposable disposes anything added to it later.
        rxSubscription.dispose()
    }

    // View model errors are intentionally ignored
    private fun defaultErrorHandler(error: Any) {}

    /**
     * The binding uses this class as the layout's handler for the keypad and delete buttons, and
     * each method writes straight to `uiModel.pinCode`.
     */
    inner class Handler {

        fun clickNumber(view: View) {
            // A null code is treated as empty, so the first digit is not appended to null.
            val pinCode = uiModel.pinCode.get() ?: ""
            // The code is capped at five characters. At "12345" further taps are dropped, and each
            // tap appends the text shown on the button that was tapped.
            if (pinCode.length < 5) {
                uiModel.pinCode.set(pinCode + (view as TextView).text)
            }
        }

        fun clickDelete() {
            val pinCode = uiModel.pinCode.get() ?: ""
            if (pinCode.isNotEmpty()) {
                // This drops the last character, so "123" becomes "12". An empty code is left as
                // it is.
                uiModel.pinCode.set(pinCode.take(pinCode.length - 1))
            }
        }

        fun longClickDelete(): Boolean {
            // Returning true consumes the long press, so it is not also handled as a tap. Clearing
            // the code also empties every dot through the `pinCode` subscription.
            uiModel.pinCode.set("")
            return true
        }
    }
}
