/*
 * Runs a login PIN screen: the digit keys build uiModel.pinCode up to five characters, and
 * observers mirror its length onto five dot views. When uiModel.pinValid emits true and no request
 * is loading, dhFlow.dhLoginPinAndCerts() is started. An ApiError from that stream shakes the dots
 * with vibration. The help button sends an action to the view model, and its events open the chat
 * bot or general support. Every Rx subscription goes into one CompositeDisposable, which is
 * cleared when the view is destroyed and disposed when the fragment is destroyed.
 */
package com.ralvivel.consumer.login.presentation.dh.checkpin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.animateError
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.applyLightSystemBars
import com.ralvivel.consumer.extensions.applySystemBarInsets
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.formatWaitSeconds
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.showOrInvisible
import com.ralvivel.consumer.legacy.pinSelected
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.login.R
import com.ralvivel.consumer.login.databinding.FragmentAuthDhLoginCheckPinBinding
import com.ralvivel.consumer.login.presentation.dh.BaseDhFragment
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.login.presentation.forgotpin.ForgotPinActivity
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import kotlin.properties.Delegates

class DhLoginCheckPinFragment : BaseDhFragment() {

    /**
     * Filled by the Dagger injection in onCreate and read only in onEvent, to build the chat bot
     * intent.
     */
    @Inject lateinit var junction : Junction

    /**
     * The factory gets defaultErrorHandler, which ignores every error it receives.
     */
    private val viewModel by viewModels<DhLoginCheckPinViewModel> {
        DefaultViewModelFactory(::defaultErrorHandler, DhLoginCheckPinViewModel::class.java)
    }

    /**
     * Reading this before onCreateView assigns it throws an exception, because Delegates.notNull
     * has no initial value.
     */
    private var binding by Delegates.notNull<FragmentAuthDhLoginCheckPinBinding>()
    /**
     * Holds the subscriptions made in setupObservers, so they can be released together.
     */
    private val rxSubscription = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so that junction is set before any view-model event can reach
        // onEvent.
        DaggerStartUpComponent
            .factory()
            .create(
                appComponent = (context?.applicationContext as App).appComponent
            )
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_auth_dh_login_check_pin, container, false)
        binding.uiModel = uiModel
        // The empty callback consumes back presses for as long as the view lifecycle is active, so
        // the user cannot leave this screen with the back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
        setupUi()

        binding.root.applySystemBarInsets()

        // Aplicar etiquetas claras de la barrera de notificaciones
        requireActivity().applyLightSystemBars()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    private fun setupUi() {
        binding.checkpinForgotPin.setOnClickListener {
            requireContext().analytics.fireEvent("pin_lost")
            startActivityForResult(ForgotPinActivity.newIntent(requireActivity()), 2)
        }

        binding.btnDelete.setOnClickListener {
            // Removes only the last character, so "123" becomes "12". An empty or null code stays
            // unchanged.
            val text = uiModel.pinCode.get() ?: ""
            if (text.isNotEmpty()) uiModel.pinCode.set(text.take(text.length - 1))
        }
        // A long press clears the whole PIN, and returning true marks the long click as consumed.
        binding.btnDelete.setOnLongClickListener {
            uiModel.pinCode.set("")
            true
        }

        binding.btnHelp.setOnClickListener {
            viewModel.onUser(DhLoginCheckPinAction.HelpClicked)
        }

        binding.key0Button.setOnClickListener { clickNumber(it) }
        binding.key1Button.setOnClickListener { clickNumber(it) }
        binding.key2Button.setOnClickListener { clickNumber(it) }
        binding.key3Button.setOnClickListener { clickNumber(it) }
        binding.key4Button.setOnClickListener { clickNumber(it) }
        binding.key5Button.setOnClickListener { clickNumber(it) }
        binding.key6Button.setOnClickListener { clickNumber(it) }
        binding.key7Button.setOnClickListener { clickNumber(it) }
        binding.key8Button.setOnClickListener { clickNumber(it) }
        binding.key9Button.setOnClickListener { clickNumber(it) }

    }

    /**
     * Each pinValid emission maps to true when it starts a login and to false otherwise. The
     * success callback ignores both values.
     */
    @Suppress("CheckResult")
    private fun setupObservers() {
        // validate pin
        rxSubscription += uiModel.pinValid.toRxObservable()
            .flatMap { pinValid ->
                if (pinValid && !uiModel.pinLoading.get()) {
                    // The pinLoading check above prevents a second login call while one is still
                    // running.
                    dhFlow.dhLoginPinAndCerts()
                    Observable.just(true)
                } else {
                    Observable.just(false)
                }
            }
            .subscribe(
                { /* It's ok, nothing to do. */ },
                exceptionHandler(
                    onErrorHandled = { error ->
                        when (val tr = error.tr) {
                            is ApiError -> {
                                // Only an ApiError animates the dots. The lambda returns true only
                                // when its wallyError is WRONG_PIN and false for any other error.
                                binding.dots.animateError(vibrate = true)
                                tr.wallyError == WallyError.WRONG_PIN
                            }
                            else -> false
                        }
                    }
                )
            )

        // pin code flow
        rxSubscription += uiModel.pinCode.toRxObservable()
            .subscribe {
                // Dot i is filled once the code is longer than i. For example, with a length of 3,
                // pin0 to pin2 are selected and pin3 and pin4 are not.
                binding.pin0.pinSelected(it.isNotEmpty())
                binding.pin1.pinSelected(it.length > 1)
                binding.pin2.pinSelected(it.length > 2)
                binding.pin3.pinSelected(it.length > 3)
                binding.pin4.pinSelected(it.length > 4)
            }

        // loader visibility
        rxSubscription += uiModel.pinLoading.toRxObservable()
            .subscribe {
                // While loading, the loader is visible and the forgot-PIN link is disabled. When
                // loading ends, the loader keeps its layout space but is hidden.
                binding.loader.showOrInvisible(it)
                binding.checkpinForgotPin.isEnabled = !it
            }

        // retry text visibility
        rxSubscription += uiModel.pinLockTime.toRxObservable()
            .subscribe {
                // The text is rebuilt on every lock-time emission, but it is shown only while more
                // than zero seconds remain.
                binding.retryText.text = getString(com.ralvivel.consumer.resources.R.string.generic_retry_time, it.formatWaitSeconds())
                binding.retryText.show(it > 0)
            }

        // highlight forgot pin
        rxSubscription += uiModel.highVisibilityForgotPin.toRxObservable()
            .subscribe {
                // Inverted colors are applied only on true. A later false does not restore the
                // original colors.
                if(it) binding.checkpinForgotPin.applyInvertedColors()
            }
    }

    /**
     * The digit comes from the button's own label, so each key's text must be its digit.
     */
    private fun clickNumber(view: View) {
        val code = uiModel.pinCode.get() ?: ""
        // The cap of five matches the five dot views. For example, "1234" plus a press on 7 gives
        // "12347", and any further press is ignored.
        if (code.length < 5) {
            uiModel.pinCode.set(code + (view as TextView).text)
        }
    }

    /**
     * Passed to the view model factory as its error callback. It does nothing with the error.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun defaultErrorHandler(error: Any) {
    }

    private fun onEvent(event: DhLoginCheckPinEvent) {
        when (event) {
            DhLoginCheckPinEvent.NavigateToChatBot -> {
                startActivity(
                    junction.faqRouter.chatBot(
                        origin = ChatBotOrigin.SIGN_UP.value
                    )
                )
            }
            DhLoginCheckPinEvent.NavigateToGeneralSupport -> {
                startActivity(
                    ContactUsActivity.newIntent(requireContext(), "SUPPORT_REQUEST")
                )
            }
        }
    }

    /**
     * clear() releases this view's subscriptions but leaves the container reusable, so a recreated
     * view can subscribe again in onViewCreated.
     */
    override fun onDestroyView() {
        rxSubscription.clear()
        super.onDestroyView()
    }

    /**
     * dispose() is final, and after it nothing can be added to the container.
     */
    override fun onDestroy() {
        super.onDestroy()
        rxSubscription.dispose()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            // Request code 2 matches the one used when ForgotPinActivity is started in setupUi.
            // Any result code resets the countdown.
            2 -> {
                dhFlow.resetCountDown()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
