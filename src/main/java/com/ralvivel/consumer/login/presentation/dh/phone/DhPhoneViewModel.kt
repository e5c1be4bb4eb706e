/*
 * Runs the phone-number step of a key-exchange login and sign-up. Screen actions come in through
 * onUser. State goes out as a StateFlow and one-shot events go out through a rendezvous channel.
 * The typed number and region are combined and formatted, and every edit resets the status, flow
 * and terms flags kept in dhFlow.uiModel. On Next, the model either navigates on an already chosen
 * phone flow, continues a known sign-up, or calls dhStart. dhStart runs the exchange, fetches the
 * user's status and branches to handleLogin, which does an encrypted challenge round-trip, or to
 * handleSignup, which handles the terms gate.
 */
package com.ralvivel.consumer.login.presentation.dh.phone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.loggers.OppoDeviceLogger
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.formatPhoneNumber
import com.ralvivel.consumer.extensions.normalizePhoneNumberE164
import com.ralvivel.consumer.login.R
import com.ralvivel.consumer.login.presentation.dh.phone.model.DhPhoneAction
import com.ralvivel.consumer.login.presentation.dh.phone.model.DhPhoneEvent
import com.ralvivel.consumer.login.presentation.dh.phone.model.DhPhoneState
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.models.DhChallengeRequestData
import com.ralvivel.consumer.models.DhExchangeRequest
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.auth.DhRepository
import com.ralvivel.customer.auth.AuthAnalytics
import com.ralvivel.customer.auth.DhFlow
import com.ralvivel.customer.utils.RalvivelSecurity
import com.ralvivel.customer.utils.encryptRSA_ECB_PKCS1
import com.ralvivel.customer.utils.toBase64
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.config.api.models.MarketingPreferencesLocation
import com.ralvivel.shared.core.api.models.DhStatus
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Dependencies come from field injection in init rather than the constructor, so the lateinit
 * fields are only usable after init has run.
 */
class DhPhoneViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    /**
     * Lazily fetched through getInstance with the application context; its uiModel holds the flow
     * name, terms flags, number, region and loading flag that this model both reads and writes.
     */
    private val dhFlow by lazy { DhFlow.getInstance(applicationComponent.applicationContext()) }

    private val _uiState = MutableStateFlow(DhPhoneState())
    val uiState = _uiState.asStateFlow()

    /**
     * With RENDEZVOUS, each send suspends until a collector takes the event, so nothing is
     * buffered, and receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<DhPhoneEvent>(Channel.RENDEZVOUS)
    val events = _events.receiveAsFlow()

    /**
     * The raw inputs, combined in observePhoneNumberFormatting; a null region falls back to "IT"
     * when formatting.
     */
    private val phoneNumber = MutableStateFlow("")
    private val phoneRegion = MutableStateFlow<String?>(null)

    @Inject
    lateinit var analytics: AuthAnalytics

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var dhRepository: DhRepository

    @Inject
    lateinit var oppoDeviceLogger: OppoDeviceLogger

    /**
     * Lazy so that dhRepository is read only after injection in init has set it.
     */
    private val localData by lazy { dhRepository.localData }

    /**
     * Holds the last status from dhRepository.dhStatus. It is cleared on every navigation and
     * every input edit, so only a pending sign-up survives between Next clicks.
     */
    private var dhStatus: DhStatus? = null

    init {
        // Must come first, since reading any lateinit field before injection throws
        // UninitializedPropertyAccessException.
        DaggerStartUpComponent.factory().create(applicationComponent).inject(this)

        observePhoneNumberFormatting()
    }

    private fun isSignupMarketingLocation(): Boolean {
        // Gates both the promotional consent row in handleSignup and the marketing-tracking flag
        // written on Next.
        return localData.marketingPreferencesLocation == MarketingPreferencesLocation.SIGNUP_PHONE_NUMBER
    }

    fun onUser(action: DhPhoneAction) {
        when (action) {
            is DhPhoneAction.TnCSwitchCheckChanged -> {
                // Recording acceptance in uiModel is what lets Next pass its terms check and lets
                // handleSignup take its navigate branch.
                if (action.isChecked) {
                    _uiState.update { it.copy(tncSwitchChecked = true, showTnCAlert = false, btnNextSecondaryStyle = false) }
                    dhFlow.uiModel.needsToAcceptTnC.set(false)
                    dhFlow.uiModel.hasAcceptedTnC.set(true)
                } else {
                    _uiState.update { it.copy(tncSwitchChecked = false, showTnCAlert = true) }
                    dhFlow.uiModel.needsToAcceptTnC.set(true)
                    dhFlow.uiModel.hasAcceptedTnC.set(false)
                }
            }

            is DhPhoneAction.TnCSwitchInvestCheckChanged -> {
                // Only touches state and analytics; it plays no part in the Next routing.
                _uiState.update { it.copy(tncInvestSwitchChecked = action.isChecked) }
                analytics.trackInvestTcnToggle(action.isChecked)
            }

            is DhPhoneAction.PhoneTextChanged -> phoneNumber.value = action.text
            is DhPhoneAction.PhoneRegionChanged -> phoneRegion.value = action.region

            is DhPhoneAction.NextButtonClicked -> viewModelScope.launch {
                oppoDeviceLogger.logInfo("NextButtonClicked")

                // The consent value from the action is stored only when marketing preferences are
                // shown at this step.
                if (isSignupMarketingLocation()) {
                    localData.shouldTrackMarketingPermissionGiven = action.isPromotionalConsentChecked
                }

                // Terms count as met when they aren't required. For example, needs=false gives
                // true whatever was accepted, while needs=true and accepted=false gives false, so
                // routing falls to the status branches.
                val tnc = if (dhFlow.uiModel.needsToAcceptTnC.get()) dhFlow.uiModel.hasAcceptedTnC.get() else true
                val phoneFlow = dhFlow.uiModel.phoneFlow.get().orEmpty()

                // phoneFlow is set by handleLogin or handleSignup. A non-empty value other than
                // the two names below matches no case, and the click then does nothing.
                if (tnc && phoneFlow.isNotEmpty()) {
                    // TnC already accepted, navigate according to the current phone flow
                    when (phoneFlow) {
                        "CONSUMER_LOGIN" -> {
                            oppoDeviceLogger.logInfo("CONSUMER_LOGIN started")
                            // Cleared before navigating so that coming back to this screen never
                            // reuses the old status.
                            dhStatus = null
                            _events.send(DhPhoneEvent.NavigateNext(R.id.dhLoginPhoneCheckFragment))
                        }
                        "CONSUMER_SIGN_UP" -> {
                            oppoDeviceLogger.logInfo("CONSUMER_SIGN_UP started")
                            dhStatus = null
                            _events.send(DhPhoneEvent.NavigateNext(R.id.dhSignupEmailFragment))
                        }
                    }
                } else if (dhStatus == DhStatus.CONSUMER_SIGN_UP) {
                    // Status already known as sign up, continue with it
                    handleSignup()
                } else {
                    // Status unknown, start the DH exchange
                    analytics.trackSignupNextMobilePage()
                    dhStart()
                }
            }
        }
    }

    private fun observePhoneNumberFormatting() {
        phoneNumber.combine(phoneRegion) { text, region ->
            val raw = text.filter { it.isLetterOrDigit() }
            // Letters and digits are kept, so "333 12-34" becomes "3331234" before formatting.
            // Because both flows start with values, combine also runs this block once at
            // collection start.
            val phone = raw.formatPhoneNumber(region ?: "IT")
            // Any edit to the number or region drops the known status, flow and terms acceptance and
            // hides the terms UI, so a status found for one number is never reused for another.
            dhStatus = null
            dhFlow.uiModel.phoneFlow.set("")
            dhFlow.uiModel.needsToAcceptTnC.set(false)
            dhFlow.uiModel.hasAcceptedTnC.set(false)

            _uiState.update {
                it.copy(
                    phoneNumber = phone.trim(),
                    tncSwitchChecked = false,
                    isTnCVisible = false,
                    showInvestToggle = false,
                    isPromotionalConsentVisible = false,
                    btnNextSecondaryStyle = false,
                    showTnCAlert = false
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sets the loading flag and stores the region and number read from uiModel, not from the local
     * input flows. It then runs the exchange and the status lookup in that order. Any exception
     * becomes an Error event, and the finally block always clears the loading flag.
     */
    private suspend fun dhStart() {
        try {
            oppoDeviceLogger.logInfo("dhStart started")

            localData.phoneRetrieved = true

            dhFlow.uiModel.phoneLoading.set(true)

            val region = dhFlow.uiModel.phoneRegionName.get()
            val number = dhFlow.uiModel.phoneNumber.get()

            // Dh exchange
            val dhKeys = RalvivelSecurity.generateDHKeys()
            oppoDeviceLogger.logInfo("DH keys generated")
            dhRepository.localData.phoneRegionName = region
            dhRepository.localData.phoneNumber = number
            // Since the channel has no buffer, the exchange waits until the screen has received
            // this event.
            _events.send(DhPhoneEvent.StartSmsRetriever)
            oppoDeviceLogger.logInfo("dhExchange start")
            // The request carries p, g and the public key as decimal strings from the generated
            // key set, which is also passed along whole.
            dhRepository.dhExchange(
                dhKeys,
                DhExchangeRequest(
                    p = dhKeys.p.toString(),
                    g = dhKeys.g.toString(),
                    publicKey = dhKeys.public.toString()
                )
            )
            oppoDeviceLogger.logInfo("dhExchange done")

            // The number is normalized to E.164 only when both region and number exist; otherwise,
            // or if normalization yields null, an empty string is sent.
            val phone = if (region != null && number != null) {
                number.normalizePhoneNumberE164(region)
            } else {
                null
            } ?: ""

            // Get user status
            oppoDeviceLogger.logInfo("dhStatus start")
            dhStatus = dhRepository.dhStatus(phone)
            oppoDeviceLogger.logInfo("dhStatus end")

            // Any other status leaves the screen unchanged with dhStatus still set, and the next
            // click runs dhStart again.
            when (dhStatus) {
                DhStatus.CONSUMER_LOGIN -> handleLogin()
                DhStatus.CONSUMER_SIGN_UP -> handleSignup()
                else -> Unit // Do nothing
            }
        } catch (e: Exception) {
            Timber.e(e)
            oppoDeviceLogger.logError(e)
            _events.send(DhPhoneEvent.Error(e))
        } finally {
            oppoDeviceLogger.logInfo("dhStart done")
            dhFlow.uiModel.phoneLoading.set(false)
        }
    }

    /**
     * Sends a random UUID, encrypted as UTF-8 bytes with RSA/ECB/PKCS1 under the repository's
     * public key and Base64-encoded. The reply must echo the plain UUID. The email goes along only
     * when uiModel marks it valid.
     */
    private suspend fun handleLogin() {
        // Dh challenge
        val emailValid = dhFlow.uiModel.emailValid.get()
        val emailText = dhFlow.uiModel.emailText.get()
        val challenge = UUID.randomUUID().toString()
        val challengeEncrypted = challenge.toByteArray(Charsets.UTF_8)
            .encryptRSA_ECB_PKCS1(dhRepository.getWallyPublicKey())
            .toBase64()
        val challengeCheck = dhRepository.dhChallenge(
            DhChallengeRequestData(
                challenge = challengeEncrypted,
                email = if (emailValid) emailText else null
            )
        )

        // On a match, the nonce and flow name are stored and the SMS countdown is started before
        // navigating; a mismatch throws to dhStart's catch.
        if (challengeCheck.challenge == challenge) {
            dhRepository.localData.dhNonce = challengeCheck.nonce
            dhRepository.localData.phoneFlow = "CONSUMER_LOGIN"

            dhFlow.startSmsCountDown()
            dhFlow.uiModel.phoneFlow.set("CONSUMER_LOGIN")

            oppoDeviceLogger.logInfo("dhExchange CONSUMER_LOGIN done")
            dhStatus = null
            _events.send(DhPhoneEvent.NavigateNext(R.id.dhLoginPhoneCheckFragment))
        } else {
            throw IllegalStateException("challenge failed! ($challenge)")
        }
    }

    /**
     * With terms accepted, sets the sign-up flow and navigates; otherwise it reveals the terms UI
     * and requires acceptance.
     */
    private suspend fun handleSignup() {
        if (dhFlow.uiModel.hasAcceptedTnC.get()) {
            analytics.trackAcceptTnC()
            analytics.trackSignupNext()
            dhFlow.uiModel.phoneFlow.set("CONSUMER_SIGN_UP")

            oppoDeviceLogger.logInfo("dhExchange CONSUMER_SIGN_UP done")
            // After acceptance, Next finds phoneFlow still empty and dhStatus CONSUMER_SIGN_UP, so
            // it reaches this branch without calling dhStart again.
            dhStatus = null
            _events.send(DhPhoneEvent.NavigateNext(R.id.dhSignupEmailFragment))
        } else {
            // Show terms and conditions
            analytics.trackInitRegistration()
            _uiState.update {
                // Called inside update, whose lambda may run more than once if the state is
                // changed concurrently.
                val showRegistrationInvestToggle = configRepository.showRegistrationInvestToggle()
                it.copy(
                    tncSwitchChecked = false,
                    isTnCVisible = true,
                    showInvestToggle = showRegistrationInvestToggle,
                    btnNextSecondaryStyle = it.btnNextSecondaryStyle,
                    isPromotionalConsentVisible = isSignupMarketingLocation(),
                    showTnCAlert = true
                )
            }
            // These flags make Next's terms check fail until the switch is turned on.
            dhFlow.uiModel.needsToAcceptTnC.set(true)
            dhFlow.uiModel.hasAcceptedTnC.set(false)
            dhRepository.localData.phoneRegionName = ""
            dhRepository.localData.phoneNumber = ""
        }
    }
}
