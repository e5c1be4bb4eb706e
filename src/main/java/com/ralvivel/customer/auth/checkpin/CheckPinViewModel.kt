/*
 * Drives the PIN lock screen: digits typed on the keypad or decrypted by a biometric prompt are
 * collected into a five-slot byte array, and once every slot is filled the PIN is checked locally
 * or by the server. The UI sends CheckPinAction values to onUser, reads CheckPinState from a
 * replaying shared flow and receives one-shot CheckPinEvent values from a channel. Every PIN
 * change passes through currentPinFlow, whose collector updates currentPin and feeds pinValid,
 * whose collector starts verification. On success counters are reset and configuration, profile
 * and invest data load in parallel before navigation. On failure server errors become wrong-PIN,
 * logout, lockout countdown or offline-payment states.
 */
package com.ralvivel.customer.auth.checkpin

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.animation.LinearInterpolator
import androidx.annotation.StringRes
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.request.ImageRequest
import com.ralvivel.commons.EasyAuthenticationCallback
import com.ralvivel.commons.EasyFingerprint
import com.ralvivel.commons.ServicesUtils
import com.ralvivel.commons.animateInt
import com.ralvivel.commons.startDelay
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.data.repository.Tracer
import com.ralvivel.consumer.extensions.add
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.removeLast
import com.ralvivel.consumer.extensions.resetToZero
import com.ralvivel.consumer.extensions.sizeWithoutZero
import com.ralvivel.consumer.legacy.CheckLocal
import com.ralvivel.consumer.models.AntiHammeringDataError
import com.ralvivel.consumer.models.PinVerifyRequest
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import com.ralvivel.consumer.models.errors.AntiHammeringException
import com.ralvivel.consumer.models.images.getSmallestImage
import com.ralvivel.consumer.network.ConnectivityStatusListener
import com.ralvivel.consumer.network.ConnectivityStatusObserver
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.auth.AuthAnalytics
import com.ralvivel.customer.newpayment.SCACounter
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.customer.setting.Settings
import com.ralvivel.customer.usecase.LogoutUseCase
import com.ralvivel.customer.utils.fromJsonUtc
import com.ralvivel.customer.utils.toBase64
import com.ralvivel.customer.utils.toProfileMeResponse
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import java.net.ConnectException
import java.net.UnknownHostException
import java.security.cert.CertificateExpiredException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

/**
 * Dependencies arrive through applicationComponent.inject in init, not through the constructor, so
 * the lateinit fields below can be used only after init's first statement.
 */
@Suppress("TooManyFunctions")
class CheckPinViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var authRepository: OldAuthRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var easyFp: EasyFingerprint

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var profileFlow: ProfileFlow

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var analytics: AuthAnalytics

    @Inject
    lateinit var servicesUtils: ServicesUtils

    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var scaCounter: SCACounter

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    @Inject
    lateinit var connectivityStatusObserver: ConnectivityStatusObserver

    /**
     * Kept so that a new lockout cancels the running timer and onCleared can stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to true only by a successful biometric decrypt and back to false by every other
     * callback. verifyByPin reads it to decide whether a wrong PIN destroys the fingerprint
     * secret, and to report the unlock method.
     */
    private var useFingerprint = false
    /**
     * Loaded asynchronously by checkHOTPKeys and null until then, so canShowHOTPBox is false
     * during that window.
     */
    private var hotpLocalKeys: HOTPKeys? = null
    private var isFirstResume = true
    /**
     * True for any connectivity status other than Available. It is combined with canShowHOTPBox to
     * choose the offline payment box over a plain error.
     */
    private var hasNetworkIssues = false

    /**
     * Created on the first digit and stopped after the first full-length verification returns. It
     * is never reset to null, so each view model starts it only once.
     */
    private var enterPinTracer: Tracer? = null
    /**
     * Created on Create and nulled by the first interaction, so only the first input type ("key",
     * "delete", "action", "pin_recovery" or "biometric") is recorded.
     */
    private var traceFirstUserInteraction: Tracer? = null

    private val traceUnlock: Tracer by lazy { Tracer("root_locking_unlock") }
    private val tracePostUnlock: Tracer by lazy { Tracer("root_locking_post_verification") }

    /**
     * Launch arguments. A missing boolean defaults to false, and a missing pin type stays null,
     * which manageSuccessByPinType treats like any type it does not list.
     */
    private val unlockWithFingerprint: Boolean = savedStateHandle["UNLOCK_WITH_FINGERPRINT"] ?: false
    private val showForgotPin: Boolean = savedStateHandle["SHOW_FORGOT_PIN"] ?: false
    private val pinType: PinType? = savedStateHandle["ARG_PIN_TYPE"]
    private val skipInitialBiometric: Boolean = savedStateHandle["SKIP_INITIAL_BIOMETRIC"] ?: false

    /**
     * Five slots, matching PIN_LENGTH. The all-zero array is also what cleanPinCode(false) emits
     * to clear the entry.
     */
    private var currentPin = byteArrayOf(0, 0, 0, 0, 0)
    private val currentPinFlow = MutableSharedFlow<ByteArray>()
    private val pinValid = MutableSharedFlow<Pair<Boolean, ByteArray>>()

    /**
     * Replay of three lets a collector that subscribes late, for example after a configuration
     * change, still receive the most recent states.
     */
    internal val _state = MutableSharedFlow<CheckPinState>(replay = 3)
    val state: SharedFlow<CheckPinState> = _state.asSharedFlow()

    /**
     * Events are delivered once to a single collector, and send suspends until the UI side takes
     * the event.
     */
    private val _events = Channel<CheckPinEvent>()
    val events: Flow<CheckPinEvent> = _events.receiveAsFlow()

    /**
     * The offline box needs fewer than three wrong local PINs plus a non-empty secret, id and
     * matchIntervalCron. For example, a wrongLocalPinCount of 3 hides the box even when the keys
     * are complete.
     */
    internal val canShowHOTPBox: Boolean
        get() = preferences.wrongLocalPinCount < 3 &&
            hotpLocalKeys?.secret?.isNotEmpty() == true &&
            hotpLocalKeys?.id.isNotNullOrEmpty() &&
            hotpLocalKeys?.matchIntervalCron.isNotNullOrEmpty()

    /**
     * Injection must run first because getPinStatus, the flow collectors and the connectivity
     * observer all use injected fields.
     */
    init {
        applicationComponent.inject(this)
        getPinStatus()
        currentPinFlow.onEach {
            currentPin = it
            val pinLength = it.sizeWithoutZero()
            // For example, when the fifth digit arrives pinLength is 5, so (true, pin) is emitted
            // and verification starts. With fewer digits, false pairs are emitted and ignored.
            pinValid.emit((pinLength == PIN_LENGTH) to it)
            _state.emit(CheckPinState.PinLength(pinLength))
        }.launchIn(viewModelScope)
        // Neither flow has a buffer, so while verifyByPin is suspended here, the currentPinFlow
        // collector waits at pinValid.emit. Later edits are therefore processed only after the
        // verification returns.
        pinValid.onEach { v ->
            if (v.first) {
                verifyByPin(v.second, pinType)
                enterPinTracer?.stop()
            }
        }.launchIn(viewModelScope)
        checkHOTPKeys()
        connectivityStatusObserver.statusFlow().onEach {
            hasNetworkIssues = it != ConnectivityStatusListener.Status.Available
        }.launchIn(viewModelScope)
    }

    /**
     * Requires both device fingerprint availability and the UNLOCK_WITH_FINGERPRINT launch
     * argument.
     */
    private fun hasFingerprintAvailable(): Boolean {
        return easyFp.isFingerprintAuthAvailable && unlockWithFingerprint
    }

    /**
     * Also requires the user's fingerprintUnlock preference. Every biometric prompt in onUser is
     * gated on this.
     */
    private fun hasFingerprint(): Boolean {
        return hasFingerprintAvailable() && preferences.fingerprintUnlock
    }

    internal fun getAppContext(): Context {
        return applicationComponent.applicationContext()
    }

    fun onUser(action: CheckPinAction) {
        when (action) {
            // InitialState is emitted on every resume. The biometric dialog is skipped only on the
            // very first resume when SKIP_INITIAL_BIOMETRIC is set. For example, with that flag
            // set, the first resume shows no dialog and the next resume shows it.
            CheckPinAction.Resume -> run(viewModelScope) {
                _state.emit(CheckPinState.InitialState(showForgotPin, pinType, hasFingerprint()))
                val skipBiometric = isFirstResume && skipInitialBiometric
                isFirstResume = false
                if (hasFingerprint() && !skipBiometric) {
                    _events.send(CheckPinEvent.ShowBiometricDialog(easyFp))
                }
            }

            // Starts the first-interaction trace together with traceUnlock. traceUnlock is stopped
            // by finalizeCheckPin on success or by the shared failure path in verifyByPin.
            CheckPinAction.Create -> startFirstUserInteractionTrace()

            CheckPinAction.FingerprintClicked -> run(viewModelScope) {
                if (hasFingerprint()) {
                    _events.send(CheckPinEvent.ShowBiometricDialog(easyFp))
                }
                endFirstUserInteractionTrace("action")
            }

            CheckPinAction.ForgotPinClicked -> {
                analytics.trackForgotPinTapped()
                forgotPin()
                endFirstUserInteractionTrace("pin_recovery")
            }

            // Clears the entry with the animated removal.
            CheckPinAction.ResetPin -> cleanPinCode()

            CheckPinAction.ResetCountdown -> {
                viewModelScope.launch {
                    resetCountDown()
                }
            }

            CheckPinAction.PayOfflineBoxClicked -> {
                viewModelScope.launch {
                    onPayOfflineClicked()
                }
            }

            // The destination depends on the chatBotSupport configuration flag.
            CheckPinAction.HelpClicked -> {
                viewModelScope.launch {
                    if (configRepository.chatBotSupport) {
                        _events.send(CheckPinEvent.NavToChatBot)
                    } else {
                        _events.send(CheckPinEvent.NavToGeneralSupport)
                    }
                }
            }
        }
    }

    private fun startFirstUserInteractionTrace() {
        traceFirstUserInteraction = Tracer("root_locking_first_user_interaction")
        traceFirstUserInteraction?.start()
        traceUnlock.start()
    }

    /**
     * The null check makes this idempotent: only the first call after Create records its input
     * type, and later calls do nothing.
     */
    fun endFirstUserInteractionTrace(value: String) {
        if (traceFirstUserInteraction != null) {
            traceFirstUserInteraction?.addCustom("inputType", value)
            traceFirstUserInteraction?.stop()
            traceFirstUserInteraction = null
        }
    }

    /**
     * Reads the locally stored HOTP keys off the init path. canShowHOTPBox stays false until this
     * completes.
     */
    private fun checkHOTPKeys() {
        viewModelScope.launch {
            hotpLocalKeys = CheckLocal.retrieveHOTPKeys(getAppContext())
        }
    }

    /**
     * The locked payment types accept a PIN that matches the locally stored one, without a network
     * call. Any other type, or a local mismatch, goes to the server. On the server path the PIN is
     * stored locally only after acceptance, and that stored PIN is what CheckLocal.isValid later
     * compares against.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun verifyByPin(pin: ByteArray, pinType: PinType?) {
        try {
            if ((pinType == PinType.ScaPaymentLocked ||
                        pinType == PinType.TransactionPinLocked) &&
                CheckLocal.isValid(pin, getAppContext())
            ) {
                manageSuccessByPinType(pinType)
            } else {
                _state.emit(CheckPinState.LoadingVerifyPin)
                // verifyByPinBody throws on any failure, so everything below it runs only after the
                // server accepted the PIN.
                coroutineScope { verifyByPinBody(this, pin) }
                try {
                    // While the cipher is valid and not in decrypt mode, the typed PIN is passed
                    // to encodeAndSave. Any exception is only logged, so a successful unlock still
                    // proceeds to storePin and navigation.
                    if (easyFp.isCipherValid && !easyFp.isDecryptMode) {
                        easyFp.encodeAndSave(pin).toBase64()
                        cleanPinCode()
                    }
                } catch (e: Exception) {
                    Timber.e("Cannot save encoded message -> Action: SKIP - $e")
                }
                CheckLocal.storePin(pin, getAppContext())
                manageSuccessByPinType(pinType)
            }
        } catch (e: Exception) {
            // Every failure is first reported to analytics and emitted as Error, and then refined
            // by the branches below.
            analytics.trackUnlock(useFingerprint)
            _state.emit(CheckPinState.Error)
            when (e) {
                is ApiError -> {
                    // WRONG_PIN and UNAUTHORIZED are fully handled here. Any other ApiError is
                    // also forwarded to activityErrorHandler.
                    var error = true
                    when (e.wallyError) {
                        WallyError.WRONG_PIN -> {
                            error = false
                            if (useFingerprint) {
                                // Only when the PIN came from the biometric path is the
                                // fingerprint secret destroyed, so the rejected PIN is not offered
                                // again.
                                easyFp.destroySecret()
                            }
                            cleanPinCode()
                            _state.emit(CheckPinState.ErrorWrongPin(e))
                        }
                        WallyError.UNAUTHORIZED -> {
                            error = false
                            _state.emit(CheckPinState.ErrorUnauthorized(e))
                            cleanPinCode()
                            logoutUseCase()
                        }
                        else -> {}
                    }
                    // The error payload may carry lockout data. For example, lockExpireIn = 30
                    // starts a 30-second countdown and disables the fingerprint button, while 0 or
                    // no payload leaves both alone.
                    val e2 = e.wltInfo?.data?.fromJsonUtc(AntiHammeringDataError::class.java)
                    if (e2?.let { showCountdown(it) } ?: false) {
                        _state.emit(CheckPinState.EnableFingerPrint(false))
                    }
                    if (error) {
                        activityErrorHandler(ExceptionData(e))
                    }
                    // This returns before the shared tail below, so ApiError failures skip the
                    // traceUnlock failure tag and the final handler call.
                    return
                }
                is AntiHammeringException -> {
                    if (showCountdown(e.data)) {
                        _state.emit(CheckPinState.EnableFingerPrint(false))
                    }
                    return
                }

                is CertificateExpiredException -> {
                    _state.emit(CheckPinState.ErrorCertificateExpired(e))
                    return
                }

                is UnknownHostException, is ConnectException, is HttpException -> {
                    // When the network is down and usable HOTP keys exist, the offline payment box
                    // replaces the error and the method returns silently. Otherwise the UI is
                    // reset and the tail below runs.
                    if (hasNetworkIssues && canShowHOTPBox) {
                        _state.emit(CheckPinState.PayOfflineBoxVisible(true))
                        return
                    } else {
                        _state.emit(CheckPinState.ErrorResetUi(e))
                    }
                }
                else -> _state.emit(CheckPinState.ErrorResetUi(e))
            }
            traceUnlock.addCustom("verification", "failed")
            traceUnlock.stop()
            activityErrorHandler(ExceptionData(e))
        }
    }

    /**
     * Queries PIN status at startup. A lockout reported as AntiHammeringException starts the
     * countdown immediately and clears the entry, and every other exception is ignored.
     */
    private fun getPinStatus() {
        viewModelScope.launch {
            try {
                authRepository.pinStatus()
            } catch (e: Exception) {
                if (e is AntiHammeringException) {
                    showCountdown(e.data)
                    cleanPinCode()
                }
            }
        }
    }

    internal suspend fun pinNonce(): String {
        // Tells the watcher whether the request has completed, also on failure.
        val ended = Ref.BooleanRef()
        // The watcher runs in viewModelScope, independently of the caller's coroutine, and is
        // handed the same flag.
        viewModelScope.launch {
            CheckPinPinNonceAction(ended, this@CheckPinViewModel)(this)
        }
        try {
            return authRepository.pinNonce().nonce
        } finally {
            ended.element = true
        }
    }

    /**
     * The shape matches pinNonce. Here requireNotNull turns a null repository result into an
     * IllegalArgumentException, which the caller sees as a failure.
     */
    internal suspend fun pinVerify(request: PinVerifyRequest): Pair<ByteArray, ByteArray> {
        // Tells the watcher whether the request has completed, also on failure.
        val ended = Ref.BooleanRef()
        viewModelScope.launch {
            pinVerifyCheck(ended)
        }
        try {
            return requireNotNull(authRepository.pinVerify(request))
        } finally {
            ended.element = true
        }
    }

    /**
     * When animated, digits are removed one at a time through removeLastNumberFromPin, starting
     * after a 200 ms delay, and only when more than one digit is present. With one digit or none,
     * the animated path does nothing. Passing animate = false emits an all-zero array at once.
     */
    fun cleanPinCode(animate: Boolean = true) {
        if (animate) {
            if (currentPin.sizeWithoutZero() > 1) {
                animateInt(
                    currentPin.sizeWithoutZero() - 1,
                    0,
                    100L,
                    LinearInterpolator(),
                ) {
                    removeLastNumberFromPin()
                }.startDelay(200L).start()
            }
        } else {
            viewModelScope.launch {
                currentPinFlow.emit(byteArrayOf(0, 0, 0, 0, 0))
            }
        }
    }

    /**
     * lockExpireIn is in seconds. For example, 30 creates a 30000 ms timer ticking every 1000 ms.
     * The method returns true only when a timer was started, which callers use to disable the
     * fingerprint button. Any previous timer is cancelled first, so lockouts never overlap.
     */
    private fun showCountdown(dataError: AntiHammeringDataError): Boolean {
        val time = dataError.lockExpireIn
        if (time > 0) {
            viewModelScope.launch {
                _state.emit(CheckPinState.CountDown(time))
            }
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(time * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Each tick launches both the tick update and keyboardDisabled, which keeps
                    // the keypad disabled for the whole lockout.
                    viewModelScope.launch { countdownTick(millisUntilFinished) }
                    viewModelScope.launch { keyboardDisabled() }
                }

                override fun onFinish() {
                    viewModelScope.launch { countdownFinished() }
                }
            }.also {
                it.start()
            }
            return true
        }
        return false
    }

    /**
     * Cancels the lockout early and emits a zero countdown and an enabled keyboard, in that order.
     */
    suspend fun resetCountDown() {
        countDownTimer?.cancel()
        _state.emit(CheckPinState.CountDown(0))
        _state.emit(CheckPinState.KeyboardEnabled(true))
    }

    /**
     * Cancelling here keeps timer callbacks from launching into the cleared viewModelScope.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    /**
     * Only the first character is used, stored as its character code, so '7' becomes byte 55. Once
     * the PIN is full the input is ignored, but the array is still re-emitted so the length state
     * is recomputed. The tracer and first-interaction calls run synchronously, while the array
     * update runs in the launched coroutine.
     */
    fun addNumberToPin(text: CharSequence) {
        viewModelScope.launch {
            if (currentPin.sizeWithoutZero() < PIN_LENGTH) {
                text.firstOrNull()?.let { currentPin.add(it.code.toByte()) }
            }
            currentPinFlow.emit(currentPin)
        }
        if (enterPinTracer == null) {
            enterPinTracer = Tracer("root_locking_pin_insertion")
            enterPinTracer?.start()
        }
        endFirstUserInteractionTrace("key")
    }

    /**
     * The shortened array goes through currentPinFlow, so currentPin and PinLength update only
     * when the collector runs.
     */
    fun removeLastNumberFromPin() {
        viewModelScope.launch {
            currentPinFlow.emit(currentPin.removeLast())
        }
        endFirstUserInteractionTrace("delete")
    }

    /**
     * Reset-PIN mode takes priority over everything else: it is cleared, the user is sent to
     * reset, and finalizeCheckPin is skipped.
     */
    private suspend fun manageSuccessByPinType(pinType: PinType?) {
        // Manage reset
        if (activeRepository.isResetPinMode()) {
            activeRepository.resetResetPinMode()
            _events.send(CheckPinEvent.NavToResetPin)
            return
        }
        when (pinType) {
            PinType.Login -> {
                // For Login, the counter resets and the first-login mark run through run with a
                // handler that only logs failures.
                run(viewModelScope, {
                    preferences.wrongLocalPinCount = 0
                    scaCounter.resetValues()
                    scaCounter.firstLogin()
                }) {
                    Timber.e(it)
                }
            }

            // PaymentLocked and ScaPaymentLocked both clear the wrong local PIN count and the SCA
            // counter. Any other type goes straight to finalization.
            PinType.PaymentLocked -> {
                preferences.wrongLocalPinCount = 0
                scaCounter.resetValues()
            }
            PinType.ScaPaymentLocked -> {
                preferences.wrongLocalPinCount = 0
                scaCounter.resetValues()
            }
            else -> {}
        }
        finalizeCheckPin()
    }

    /**
     * Forces a fresh profile, publishes it and queues a preload of the smallest picture, then
     * picks a destination. Pending tokens win over signup: for example, two pending tokens send
     * the user to automatic payments even when the status is "REGISTRATION".
     */
    internal suspend fun loadProfile() {
        val profileResponse = profileRepository.getProfile(
            forceRefresh = true,
        ).toProfileMeResponse()

        // Load profile data and publish
        profileFlow.updateProfile(profileResponse)

        // Pre load image
        val profileImageUrl: String = profileResponse.profilePictures?.data?.let {
            it.getSmallestImage()
        }?.url ?: ""
        // A profile without pictures yields an empty URL, and no image request is made.
        if (profileImageUrl.isNotEmpty()) {
            val request = ImageRequest.Builder(getAppContext())
                .data(profileImageUrl)
                .build()
            imageLoader.enqueue(request)
        }
        val hasPendingTokens: Boolean =
            (profileResponse.pendingContents?.pendingPreAuthorizedPaymentsTokens ?: 0) > 0
        val signupState: Boolean = profileResponse.status == "REGISTRATION"
        when {
            hasPendingTokens -> {
                _events.send(CheckPinEvent.NavToAutomaticPayments)
            }

            signupState -> {
                // Manage signup
                _events.send(CheckPinEvent.NavToSignup)
            }

            else -> {
                // Only this branch finishes the check-pin flow itself. It emits CheckPinFinalized
                // and then decides between the reset-PIN screen and returning RESULT_OK.
                analytics.trackUnlock(false)
                _state.emit(CheckPinState.CheckPinFinalized)
                checkResetPin()
            }
        }
    }

    /**
     * A stored invest profile is read only when the preference flag says one exists. A null result
     * leaves the repository unchanged.
     */
    internal suspend fun loadInvestProfile() {
        val profileInvest = if (preferences.isProfileInvestStoredLocally) {
            fetchStoredProfileInvest()
        } else {
            null
        }
        profileInvest?.let { investRepository.setProfile(it) }
    }

    private suspend fun checkResetPin() {
        // Manage reset
        if (activeRepository.isResetPinMode()) {
            activeRepository.resetResetPinMode()
            _events.send(CheckPinEvent.NavToResetPin)
        } else {
            _events.send(CheckPinEvent.FinishWithResult(Activity.RESULT_OK))
        }
    }

    /**
     * If reading the stored invest profile throws, the stored data is deleted and null is
     * returned, so a bad record is not read again next time.
     */
    private suspend fun fetchStoredProfileInvest(): InvestProfile? = try {
        CheckLocal.getProfileInvest(getAppContext())
    } catch (e: Exception) {
        CheckLocal.deleteProfileInvestData(getAppContext())
        null
    }

    /**
     * The remote configuration is fetched for the "beta" environment only when betaConfig is set.
     * On failure it falls back to the cached response, or to an empty ConfigurationResponse when
     * there is no cache. Whatever is chosen is cached again and published both to the session
     * field and to the flow.
     */
    internal suspend fun loadConfig() {
        val betaEnv = if (settings.betaConfig) {
            "beta"
        } else {
            null
        }
        val config: ConfigurationResponse = try {
            RalvivelBucket.getConfiguration(betaEnv)
        } catch (e: Exception) {
            activeLocalDataSource.getConfigResponse() ?: ConfigurationResponse()
        }
        activeLocalDataSource.storeConfigResponse(config)
        sessionVariables.config = config
        sessionVariables.configFlow.emit(config)
    }

    /**
     * For Login, configuration and device info load in parallel before profile and invest data,
     * which then also load in parallel. Other types skip the first pair. The unlock traces stop
     * only after both groups finish.
     */
    private fun finalizeCheckPin() {
        run(viewModelScope) {
            tracePostUnlock.start()
            if (pinType == PinType.Login) {
                awaitAll(
                    async { CheckPinLoadConfigAction(this@CheckPinViewModel)(this) },
                    async { CheckPinDeviceInfoAction(this@CheckPinViewModel)(this) },
                )
            }
            awaitAll(
                async { CheckPinLoadProfileAction(this@CheckPinViewModel)(this) },
                async { CheckPinLoadInvestProfileAction(this@CheckPinViewModel)(this) },
            )
            tracePostUnlock.stop()
            traceUnlock.addCustom("verification", "success")
            traceUnlock.stop()
        }
    }

    fun buildAuthenticationCallback(): BiometricPrompt.AuthenticationCallback {
        return easyFp.callback(object : EasyAuthenticationCallback() {
            // The biometric secret is not yet set up, so the user is asked to type the PIN. A
            // typed PIN that passes the server is then handed to encodeAndSave in verifyByPin.
            override fun onEncryptReady() {
                useFingerprint = false
                showMessage(R.string.checkpin_fingerprint_insert_pin)
            }

            // The decrypted PIN replaces the current entry and travels through currentPinFlow to
            // verification like a typed one. useFingerprint marks it so that a wrong PIN destroys
            // the secret.
            override fun onDecrypt(decodedMessage: ByteArray) {
                useFingerprint = true
                viewModelScope.launch {
                    CheckPinOnDecryptAction(this@CheckPinViewModel)(this)
                }
                currentPin.resetToZero()
                setPin(decodedMessage)
                traceFirstUserInteraction?.addCustom("inputType", "biometric")
                traceFirstUserInteraction?.stop()
                traceFirstUserInteraction = null
            }

            // Any decrypt failure destroys the secret. Padding and block-size errors get the
            // invalid-key message, and everything else gets the generic one.
            override fun onDecryptFail(e: Exception): Boolean {
                useFingerprint = false
                easyFp.destroySecret()
                if (e is BadPaddingException || e is IllegalBlockSizeException) {
                    showMessage(R.string.checkpin_fingerprint_invalid_key)
                } else {
                    showMessage(R.string.checkpin_fingerprint_unknow)
                }
                return true
            }

            override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
                useFingerprint = false
                Timber.d("$helpMsgId: $helpString")
                showMessage(helpString.toString())
            }

            // The listed codes, which include cancellations, timeouts and missing hardware or
            // enrolment, stay silent. Any other code shows the system's error text.
            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                useFingerprint = false
                Timber.d("$errMsgId: $errString")
                when (errMsgId) {
                    BiometricPrompt.ERROR_HW_UNAVAILABLE,
                    BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
                    BiometricPrompt.ERROR_TIMEOUT,
                    BiometricPrompt.ERROR_NO_SPACE,
                    BiometricPrompt.ERROR_CANCELED,
                    BiometricPrompt.ERROR_USER_CANCELED,
                    BiometricPrompt.ERROR_NO_BIOMETRICS,
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                    -> {
                        // No message is shown for these errors.
                    }

                    else -> showMessage(errString.toString())
                }
            }

            private fun showMessage(@StringRes stringRes: Int) {
                viewModelScope.launch {
                    CheckPinShowMessageResAction(this@CheckPinViewModel, stringRes)(this)
                }
            }

            private fun showMessage(message: String) {
                viewModelScope.launch {
                    CheckPinShowMessageTextAction(this@CheckPinViewModel, message)(this)
                }
            }

            // A biometric that does not match produces no message and no state change here.
            override fun onAuthenticationFailed() {}
        })
    }

    private fun setPin(newPin: ByteArray) {
        viewModelScope.launch {
            currentPinFlow.emit(newPin)
        }
    }

    /**
     * Navigation to forgot-PIN requires an access key. If getAccessKeyOrThrow fails, the error
     * state is emitted and the exception is forwarded to activityErrorHandler.
     */
    private fun forgotPin() {
        run(viewModelScope, {
            authRepository.getAccessKeyOrThrow()
            _events.send(CheckPinEvent.NavToForgotPin)
        }) {
            _state.emit(CheckPinState.ErrorGoToForgotPin(it))
            activityErrorHandler(ExceptionData(it))
        }
    }

    private suspend fun onPayOfflineClicked() {
        analytics.trackPayOfflineTapped()

        // The local check runs before the entry is cleared, because clearing replaces currentPin.
        val valid = CheckLocal.isValid(currentPin, getAppContext())
        cleanPinCode(animate = false)

        _state.emit(CheckPinState.PayOfflineBoxVisible(false))

        // A matching PIN hands the HOTP keys to the session and opens the offline payment screen.
        // Each mismatch increments wrongLocalPinCount, and at 3 canShowHOTPBox turns false, so the
        // box is not offered again.
        if (valid) {
            sessionVariables.hotpKeys = hotpLocalKeys
            _events.send(CheckPinEvent.OpenPayOfflineScreen)
        } else {
            preferences.wrongLocalPinCount++
            _state.emit(CheckPinState.ErrorWrongPin())
        }
    }

    companion object {
        const val PIN_LENGTH = 5
        const val OFFLINE_BOX_TIMEOUT_MS = 2_000L
    }
}
