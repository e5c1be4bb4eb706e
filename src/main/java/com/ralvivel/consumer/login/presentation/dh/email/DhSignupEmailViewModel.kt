/*
 * Runs the email step of a signup flow. When the user presses next, it either goes straight to the
 * phone check screen, if an email was already sent, or runs an encrypted challenge exchange with
 * the backend and then picks the next screen. State is shared through the uiModel flags of the
 * object from DhFlow.getInstance and through dhRepository.localData. Results reach the screen as
 * one-shot events on a channel.
 */
package com.ralvivel.consumer.login.presentation.dh.email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.login.R
import com.ralvivel.consumer.login.presentation.dh.email.model.DhSignupEmailAction
import com.ralvivel.consumer.login.presentation.dh.email.model.DhSignupEmailEvent
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.models.DhChallengeRequestData
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.auth.DhRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.auth.AuthAnalytics
import com.ralvivel.customer.auth.DhFlow
import com.ralvivel.customer.utils.encryptRSA_ECB_PKCS1
import com.ralvivel.customer.utils.toBase64
import java.security.PublicKey
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class DhSignupEmailViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    private val dhFlow: DhFlow by lazy { DhFlow.getInstance(applicationComponent.applicationContext()) }

    @Inject
    lateinit var authRepository: OldAuthRepository
    @Inject
    lateinit var dhRepository: DhRepository

    @Inject
    lateinit var analytics: AuthAnalytics

    /**
     * Fills the lateinit repositories and analytics; any use of them before this injection would
     * throw UninitializedPropertyAccessException.
     */
    init {
        DaggerStartUpComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    /**
     * Events are read through receiveAsFlow, so each event goes to only one collector.
     */
    private val _events = Channel<DhSignupEmailEvent>()
    val events = _events.receiveAsFlow()

    fun onUser(action: DhSignupEmailAction) {
        when (action) {
            is DhSignupEmailAction.NextButtonClicked -> run(viewModelScope) {
                analytics.trackSignupNextEmail()
                // If an email was already sent, the challenge is skipped and the user moves on to
                // the phone check.
                if (dhFlow.uiModel.emailSent.get()) {
                    _events.send(DhSignupEmailEvent.NavigateNext(destId = R.id.dhSignupPhoneCheckFragment))
                } else {
                    dhChallenge(action.ignoreTypo)
                }
            }
        }
    }

    private suspend fun dhChallenge(ignoreTypo: Boolean) {
        try {
            val emailValid = dhFlow.uiModel.emailValid.get()

            // A null text or a false valid flag throws IllegalStateException, which the catch
            // below turns into an Error event.
            val email = checkNotNull(dhFlow.uiModel.emailText.get()?.takeIf { emailValid }) { "Parameter: Email not valid!" }

            dhFlow.uiModel.emailLoading.set(true)
            // Cleared first, so any failure below leaves emailSent false and a later tap retries
            // the challenge.
            dhFlow.uiModel.emailSent.set(false)

            // The typo check runs only when the action does not ask to ignore it.
            if (!ignoreTypo) {
                authRepository.checkEmailTypo(email)
            }

            // A fresh random UUID is sent RSA-encrypted and Base64-encoded; the reply must echo
            // the same plain text, otherwise the check throws.
            val challenge = UUID.randomUUID().toString()
            val encrypted = challenge.toByteArray().encryptRSA_ECB_PKCS1(dhRepository.getWallyPublicKey() as PublicKey).toBase64()

            val request = DhChallengeRequestData(encrypted, email)

            val response = dhRepository.dhChallenge(data = request)
            check(response.challenge == challenge) { "challenge failed! ($challenge)" }

            dhRepository.localData.dhNonce = response.nonce

            dhRepository.localData.phoneFlow = "CONSUMER_SIGN_UP"

            // Set only after the challenge matched and the nonce was stored.
            dhFlow.uiModel.emailSent.set(true)

            dhFlow.startSmsCountDown()

            navigateNext()

        } catch (e: Exception) {
            Timber.e(e)
            _events.send(DhSignupEmailEvent.Error(e))
        } finally {
            // Runs on success and on error, so the loading flag never stays on.
            dhFlow.uiModel.emailLoading.set(false)
        }
    }

    private suspend fun navigateNext() {
        // The first matching branch wins. For example, with phoneCheckSent false and emailSent
        // true, the phone check screen is chosen. If all flags are true, no event is sent.
        when {
            !dhFlow.uiModel.phoneCheckSent.get() && !dhFlow.uiModel.emailSent.get() -> {
                _events.send(DhSignupEmailEvent.NavigateNext(destId = R.id.dhSignupEmailFragment))
            }
            !dhFlow.uiModel.phoneCheckSent.get() -> {
                _events.send(DhSignupEmailEvent.NavigateNext(destId = R.id.dhSignupPhoneCheckFragment))
            }
            !dhFlow.uiModel.pinSent.get() -> {
                _events.send(DhSignupEmailEvent.NavigateNext(destId = R.id.dhSignupChoosePinFragment))
            }
        }
    }
}
