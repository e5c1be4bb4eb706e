/*
 * Drives the SMS one-time-code screen of a phone sign-up or login flow and publishes screen state
 * as a StateFlow and one-off navigation or error events as a Flow. Typed codes pass through onUser
 * into the smsCode flow, and a collector started in init verifies a code once it has six letters
 * or digits. Verification takes the login or sign-up path depending on the flag set by the Init
 * action. Both paths bump the stored nonce, call the repository, store the returned data, mark the
 * check as sent on the shared DhFlow model and then send a NavigateNext event. A separate Rx
 * subscription turns the SMS lock countdown into the resend button's text and enabled state.
 */
package com.ralvivel.consumer.login.presentation.dh.checkphone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.formatWaitSeconds
import com.ralvivel.consumer.login.domain.StartupAnalytics
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckAction
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckEvent
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckState
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.models.DhLoginVerifyPhoneNumberRequestData
import com.ralvivel.consumer.models.DhSignupMutualCertsRequestData
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.auth.DhRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.auth.AuthAnalytics
import com.ralvivel.customer.auth.DhFlow
import com.ralvivel.customer.utils.Crypto
import com.ralvivel.customer.utils.RalvivelSecurity
import com.ralvivel.customer.utils.toBase64
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.math.BigInteger
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The application component serves both as the Dagger parent for field injection and as the source
 * of the Context used to load resend button strings.
 */
class DhPhoneCheckViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    private val _uiState = MutableStateFlow(DhPhoneCheckState())
    val uiState = _uiState.asStateFlow()

    /**
     * A rendezvous channel read through receiveAsFlow, so each event reaches only one collector,
     * and send suspends until the UI receives it.
     */
    private val _events = Channel<DhPhoneCheckEvent>()
    val events = _events.receiveAsFlow()

    private val rxSubscription = CompositeDisposable()

    /**
     * Set only by the Init action. Until then it stays false, so a code verified before Init takes
     * the sign-up path.
     */
    private var isLogin = false

    @Inject
    lateinit var authRepository: OldAuthRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var dhRepository: DhRepository

    @Inject
    lateinit var analytics: StartupAnalytics

    @Inject
    lateinit var authAnalytics: AuthAnalytics

    private val dhFlow by lazy { DhFlow.getInstance(applicationComponent.applicationContext()) }
    /**
     * Kept apart from uiState so the verification collector reacts only to typed code text and not
     * to loading or button changes.
     */
    private val smsCode = MutableStateFlow("")

    init {
        // Injection must run before the collectors below, because they and onUser use the lateinit
        // repositories and analytics.
        DaggerStartUpComponent.factory()
            .create(applicationComponent)
            .inject(this)

        viewModelScope.launch {
            // Empty values are dropped so a cleared field does not trigger anything, and
            // distinctUntilChanged means typing the same value twice verifies it only once.
            smsCode
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .collect {
                    if (it.isCodeValid()) {
                        verifyPhoneNumber()
                    }
                }
        }

        rxSubscription.add(
            dhFlow.uiModel.smsLockTime.toRxObservable()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(
                    { it: Long ->
                        val text = if (it > 0) {
                            applicationComponent.applicationContext().getString(
                                R.string.generic_retry_time,
                                it.formatWaitSeconds()
                            )
                        } else {
                            applicationComponent.applicationContext().getString(R.string.signup_phone_resend)
                        }

                        // The button is enabled only when the countdown has reached exactly zero
                        // and no request is loading. Loading changes made elsewhere do not update
                        // this flag until the next countdown tick.
                        _uiState.update { state ->
                            state.copy(
                                resendButtonText = text,
                                resendButtonEnabled = !state.loading && it == 0L
                            )
                        }
                    },
                    { }
                )
        )
    }

    fun onUser(action: DhPhoneCheckAction) {
        when (action) {
            is DhPhoneCheckAction.Init -> {
                isLogin = action.isLogin
            }

            is DhPhoneCheckAction.SmsCodeChanged -> {
                smsCode.value = action.code
                _uiState.update { state ->
                    state.copy(smsCode = action.code)
                }
            }

            is DhPhoneCheckAction.ResendSmsClicked -> {
                viewModelScope.launch {
                    analytics.trackSmsOtpResend(action.isLoginFlow)
                    resendSms()
                }
            }

            DhPhoneCheckAction.EditClicked -> {
                viewModelScope.launch {
                    authAnalytics.trackEditNumberTapped()
                    dhFlow.resetDhFlow()
                    _uiState.update { state ->
                        state.copy(smsCode = "")
                    }
                    // The code is cleared only in uiState and not in the smsCode flow, before the
                    // UI is sent back to the phone entry screen.
                    _events.send(DhPhoneCheckEvent.NavigateNext(com.ralvivel.consumer.login.R.id.dhPhoneFragment))
                }
            }

            DhPhoneCheckAction.SmsAutofillReceived -> {
                // This flag is only set on the shared model here. Verification itself still starts
                // only from a SmsCodeChanged action.
                dhFlow.uiModel.isAutoSmsCheckCode.set(true)
                analytics.trackSmsOtpInsert()
            }
        }
    }

    private suspend fun verifyPhoneNumber() {
        if (isLogin) {
            dhLoginVerifyPhoneNumber()
        } else {
            dhSignupMutualCerts()
        }
    }

    /**
     * The countdown restarts only after resendSms succeeds. On failure the exception is logged and
     * sent as an Error event, and loading is reset in every case.
     */
    private suspend fun resendSms() {
        try {
            _uiState.update { state ->
                state.copy(loading = true)
            }

            dhRepository.resendSms()

            dhFlow.startSmsCountDown()
        } catch (e: Exception) {
            Timber.e(e)
            _events.send(DhPhoneCheckEvent.Error(e))
        } finally {
            _uiState.update { state ->
                state.copy(loading = false)
            }
        }
    }

    /**
     * Generates two RSA key pairs, one for SSL and one for the app. It sends their certificate
     * signing requests with the incremented nonce and the code, then stores the returned
     * certificates, the new nonce and both private keys before moving to PIN selection.
     */
    private suspend fun dhSignupMutualCerts() {
        coroutineScope {
            try {
                _uiState.update { state ->
                    state.copy(loading = true)
                }

                // Each key pair and its CSR run as concurrent async children, and each CSR waits
                // only for its own key. A Deferred returns the same result on every await, so the
                // later awaits reuse these keys and do not generate new ones.
                val keysSslObs = async { Crypto.generateRsaKeyPair() }
                val pemCsrSsl = async { keysSslObs.await().let { RalvivelSecurity.generatePemCsrSsl(it) } }

                val keysAppObs = async { Crypto.generateRsaKeyPair() }
                val pemCsrApp = async { keysAppObs.await().let { RalvivelSecurity.generatePemCsrApp(it) } }

                val dhNonce = dhRepository.localData.dhNonce
                // The stored nonce is a decimal string that is incremented by one, so "41" becomes
                // "42". A null nonce throws at !!, and the catch turns that into a PinError.
                val newDhNonce =
                    BigInteger(dhNonce!!).add(BigInteger.ONE).toString()

                // Separators are stripped before sending, so "123 456" is sent as "123456", which
                // matches the count that isCodeValid checks.
                val code = smsCode.value.filter { it.isLetterOrDigit() }

                with(dhRepository.localData) {
                    // The CSRs are saved locally before the request, so they are kept even if the
                    // request later fails.
                    this.dhPemCsrSSL = pemCsrSsl.await()
                    this.dhPemCsrApp = pemCsrApp.await()
                }

                val data = DhSignupMutualCertsRequestData(
                    newDhNonce,
                    code,
                    pemCsrSsl.await(),
                    pemCsrApp.await()
                )

                val response = dhRepository.dhSignupMutualCerts(data)

                dhRepository.localData.run {
                    this.dhNonce = response.nonce
                    dhPkcs12CertApp = response.pkcs12CertApp
                    dhPkcs12CertSsl = response.pkcs12CertSsl
                    keySslPrivate = keysSslObs.await().private.encoded.toBase64()
                }
                // The app private key goes to preferences, while the SSL private key goes to the
                // repository's local data.
                preferences.keyAppPrivate = keysAppObs.await().private.encoded.toBase64()

                dhFlow.uiModel.phoneCheckSent.set(true)
                authAnalytics.trackPhoneNumberVerified()
                analytics.trackSmsConfirmed()
                _events.send(DhPhoneCheckEvent.NavigateNext(com.ralvivel.consumer.login.R.id.dhSignupChoosePinFragment))
            } catch (e: Exception) {
                Timber.e(e)
                _events.send(DhPhoneCheckEvent.PinError(e))
            } finally {
                _uiState.update { state ->
                    state.copy(loading = false)
                }
            }
        }
    }

    private suspend fun dhLoginVerifyPhoneNumber() {
        try {
            _uiState.update { state ->
                state.copy(loading = true)
            }

            // A missing nonce becomes an empty string. BigInteger cannot parse an empty string, so
            // the exception ends up in the catch as a PinError.
            val dhNonce = dhRepository.localData.dhNonce ?: ""
            val newDhNonce = BigInteger(dhNonce).add(BigInteger.ONE).toString()
            val code = smsCode.value.filter { it.isLetterOrDigit() }

            val data = DhLoginVerifyPhoneNumberRequestData(newDhNonce, code)

            val response = dhRepository.dhLoginVerifyPhoneNumber(data)

            // The response decides whether an email check follows. The email address is stored
            // both on the shared UI model and in local data.
            dhFlow.uiModel.emailLoginSent.set(response.verifyEmail)
            dhFlow.uiModel.emailText.set(response.emailAddress)
            dhRepository.localData.emailText = response.emailAddress

            // The nonce is replaced only when no email verification is pending. Otherwise the
            // current value is kept.
            if (!response.verifyEmail) {
                dhRepository.localData.dhNonce = response.nonce
            }

            dhFlow.uiModel.phoneCheckSent.set(true)

            // This runs before navigation and before the finally block, so when the feedback is
            // enabled, loading stays true and navigation waits through the 2.5 second dialog.
            showConfirmationFeedback()
            analytics.trackSmsConfirmed()

            _events.send(DhPhoneCheckEvent.NavigateNext(com.ralvivel.consumer.login.R.id.dhLoginEmailCheckFragment))
        } catch (e: Exception) {
            Timber.e(e)
            _events.send(DhPhoneCheckEvent.PinError(e))
        } finally {
            _uiState.update { state ->
                state.copy(loading = false)
            }
        }
    }

    /**
     * Shows the confirmation dialog for a fixed 2500 ms and then hides it. Nothing is shown when
     * the feedback flag in local data is off.
     */
    private suspend fun showConfirmationFeedback() {
        if (!dhRepository.localData.smsOtpFeedbackEnabled) {
            return
        }

        _events.send(DhPhoneCheckEvent.ChangeConfirmationDialogVisible(true))
        delay(2500L)
        _events.send(DhPhoneCheckEvent.ChangeConfirmationDialogVisible(false))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the lock time subscription. The coroutine collectors end with viewModelScope,
        // which is cancelled when the ViewModel is cleared.
        rxSubscription.clear()
    }

    /**
     * Counts only letters and digits, so "12-34-56" passes with six characters while "12345" and
     * "1234567" fail.
     */
    private fun String.isCodeValid(): Boolean {
        return this
            .filter { it.isLetterOrDigit() }
            .length == 6
    }
}
