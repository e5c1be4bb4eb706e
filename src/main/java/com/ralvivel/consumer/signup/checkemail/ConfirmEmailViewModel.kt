/*
 * Runs the email confirmation screen. The view sends ConfirmEmailAction values to onUser, and the
 * view model answers by emitting ConfirmEmailState values on a shared flow. A six-character code
 * starts a suspending chain: verify the email, reload the profile, sign pending HTML legal
 * documents, log an event and store the profile's required actions, then emit Success. On failure
 * the error is emitted. If the API error carries lock data with a positive lockExpireIn, a
 * CountDownTimer emits a counter state every second until the lock ends.
 */
package com.ralvivel.consumer.signup.checkemail

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.braze.Braze
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.AntiHammeringDataError
import com.ralvivel.consumer.models.DocumentFormat
import com.ralvivel.consumer.models.LegalDocumentStatus
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.customer.utils.fromJsonUtc
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.ProfileData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class ConfirmEmailViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var profileFlow: ProfileFlow

    @Inject
    lateinit var preferences: PreferencesDataSource

    /**
     * A replay of one means a collector that subscribes late still gets the most recent state.
     */
    private val _state = MutableSharedFlow<ConfirmEmailState>(1)
    val state: SharedFlow<ConfirmEmailState> = _state.asSharedFlow()

    private var countAntiHammeringDownTimer: CountDownTimer? = null
    /**
     * Lock length in seconds, as taken from the error payload; it is turned into milliseconds only
     * when the timer is built.
     */
    private var lockExpireIn = 0L

    /**
     * Injection runs in init because every lateinit field below is read by onUser, and reading one
     * before injection would throw.
     */
    init {
        DaggerSignupComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: ConfirmEmailAction) {
        when (action) {
            ConfirmEmailAction.Init -> {
                sendSignupFlowVersion()
                viewModelScope.launch {
                    _state.emit(ConfirmEmailState.Init(sessionVariables.profile.current))
                }
            }

            is ConfirmEmailAction.Otp -> {
                // Separators are stripped before the length check, so "123-456" becomes "123456"
                // and is submitted. Input that does not reduce to exactly six characters is
                // ignored, with no state emitted.
                val otp = action.otp.filter { it.isLetterOrDigit() }.toString()

                if (otp.length == 6) {
                    run(viewModelScope, {
                        _state.emit(ConfirmEmailState.Loading)
                        // These calls suspend in order. If any one throws, the later steps are
                        // skipped and the error lambda runs instead.
                        repository.verifyEmail(otp)
                        repository.getProfileMe(true)

                        // Automatically sign the pending HTML legal documents
                        val langCode =
                            applicationComponent.applicationContext().getString(R.string.current_language)
                        // If the response has no data, the list is empty, so nothing is signed and
                        // the signature-date event is not tracked.
                        val documents =
                            repository.getDocumentsToSign(langCode).data
                                ?.filter { it.status == LegalDocumentStatus.PENDING_ACCEPTANCE && it.format == DocumentFormat.HTML }
                                .orEmpty()
                        // Documents are signed one after another. A failure partway leaves the
                        // earlier ones signed and goes to the error path.
                        documents.forEach { repository.signDocument(it.id) }
                        if (documents.isNotEmpty()) {
                            analytics.trackTermsConditionsSignatureDate()
                        }

                        Braze.getInstance(applicationComponent.applicationContext())
                            .logCustomEvent("signup_email_verified")

                        preferences.profileRequiredActions = sessionVariables.profile.current?.requiredActions.orEmpty()
                        profileFlow.uiModel.emailCheckSent.set(true)
                        _state.emit(ConfirmEmailState.Success)
                    }, { throwable, _ ->
                        viewModelScope.launch {
                            // The error state is emitted in a new coroutine, while the lock check
                            // below runs straight away on the current thread.
                            _state.emit(ConfirmEmailState.Error(throwable))
                        }
                        checkAntiHammering(throwable)
                        true
                    })
                }
            }

            // Only tells the view the email was resent; no repository call is made here.
            ConfirmEmailAction.EmailUpdate -> viewModelScope.launch {
                _state.emit(ConfirmEmailState.EmailResent)
            }
        }
    }

    /**
     * Called on every Init action, so the flow version is sent each time the screen initialises.
     */
    private fun sendSignupFlowVersion() {
        run(viewModelScope, {
            profileRepository.updatePersonalData(
                ProfileData(
                    registrationFlowVersion = "V2"
                ),
                null,
                null
            )
        })
    }

    /**
     * A throwable that is not an ApiError, or one with no data at any step, ends the chain
     * quietly: lockExpireIn keeps its old value and no timer starts.
     */
    private fun checkAntiHammering(throwable: Throwable) {
        (throwable as? ApiError)
            ?.wltInfo
            ?.data
            ?.fromJsonUtc(AntiHammeringDataError::class.java)
            ?.apply {
                this@ConfirmEmailViewModel.lockExpireIn = this.lockExpireIn
                if (this@ConfirmEmailViewModel.lockExpireIn > 0) {
                    startAntiHammeringTimer(throwable)
                }
            }
    }

    private fun startAntiHammeringTimer(throwable: Throwable?) {
        if (throwable == null) {
            // fallback to 60 seconds
            lockExpireIn = 60
        }
        // Cancelling first keeps two countdowns from emitting counter states that overlap.
        countAntiHammeringDownTimer?.cancel()

        // For example, a lockExpireIn of 30 gives 30000 ms with a tick every 1000 ms. Integer
        // division turns a tick at 29500 ms into 29 seconds.
        val time = lockExpireIn * 1000
        countAntiHammeringDownTimer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                viewModelScope.launch {
                    _state.emit(ConfirmEmailState.EnableCounter(millisUntilFinished / 1000, throwable != null))
                }
            }

            override fun onFinish() {
                // Clearing the lock before emitting DisableCounter means a later timer starts from
                // a fresh value.
                lockExpireIn = 0
                viewModelScope.launch {
                    _state.emit(ConfirmEmailState.DisableCounter)
                }
            }
        }
        countAntiHammeringDownTimer?.start()
    }

    override fun onCleared() {
        // Cancelling here stops ticks from firing after viewModelScope is cancelled, since the
        // timer runs outside the coroutine scope.
        countAntiHammeringDownTimer?.cancel()
        countAntiHammeringDownTimer = null
        super.onCleared()
    }
}
