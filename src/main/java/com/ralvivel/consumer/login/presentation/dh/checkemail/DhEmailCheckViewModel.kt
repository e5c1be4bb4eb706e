/*
 * Drives an email-code check screen: each user action launches a coroutine that asks the
 * repository to verify or resend the code, toggles loading and result flags on the shared DhFlow
 * ui model, and reports the outcome to the view as a one-shot event. Verification first requires
 * the emailCheckValid flag, and on success stores the returned nonce before emitting navigation to
 * dhLoginCheckPinFragment. Dependencies are injected during construction.
 */
package com.ralvivel.consumer.login.presentation.dh.checkemail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.login.R
import com.ralvivel.consumer.login.presentation.dh.checkemail.model.DhEmailCheckAction
import com.ralvivel.consumer.login.presentation.dh.checkemail.model.DhEmailCheckEvent
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.models.DhLoginVerifyEmailRequestData
import com.ralvivel.consumer.models.DhLoginVerifyEmailResponseData
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.auth.DhRepository
import com.ralvivel.customer.auth.DhFlow
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

class DhEmailCheckViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (exception: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
): BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var dhRepository: DhRepository

    /**
     * Default rendezvous channel: send suspends until the view collects, and receiveAsFlow
     * delivers each event to only one collector.
     */
    private val _events = Channel<DhEmailCheckEvent>()
    val events: Flow<DhEmailCheckEvent> = _events.receiveAsFlow()

    /**
     * Lazy, so the DhFlow instance is fetched on first use rather than during construction.
     */
    private val dhFlow by lazy { DhFlow.getInstance(applicationComponent.applicationContext())}

    init {
        // Sets dhRepository; reading that lateinit field before this runs throws.
        DaggerStartUpComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: DhEmailCheckAction){
        when (action) {
            // Each action runs in its own viewModelScope coroutine, cancelled when the ViewModel
            // is cleared.
            DhEmailCheckAction.VerifyEmail -> viewModelScope.launch { dhLoginVerifyEmail() }
            DhEmailCheckAction.ResendEmail -> viewModelScope.launch { dhLoginResendEmail() }
        }
    }

    private suspend fun dhLoginVerifyEmail(){
        try{
            if(!dhFlow.uiModel.emailCheckValid.get() ){
                // error() throws IllegalStateException, which the catch below turns into a
                // PinError event.
                error("Parameter: emailCheck not valid!")
            }
            dhFlow.uiModel.emailLoading.set(true)
            dhFlow.uiModel.emailCheckLoading.set(true)

            // Keep only the letters and digits of the entered code
            val qrCode = dhFlow.uiModel.emailCheckCode.get()!!.filter { it.isLetterOrDigit() }

            // For example, an entry of "AB-12 3" is sent as "AB123".
            val request = DhLoginVerifyEmailRequestData(qrCode)

            val response: DhLoginVerifyEmailResponseData = dhRepository.dhLoginVerifyEmail(request)

            // Stored before the navigation event so the next screen can use the nonce.
            dhRepository.localData.dhNonce = response.nonce

            dhFlow.uiModel.emailCheckSent.set(true)

            _events.send(DhEmailCheckEvent.NavigateNext(R.id.dhLoginCheckPinFragment))
        }
        catch (e: Exception){
            Timber.e(e)
            dhFlow.uiModel.emailCheckSent.set(false)
            _events.send(DhEmailCheckEvent.PinError(e))
        }
        finally {
            // Runs on success and failure alike, so both loading flags are always cleared.
            dhFlow.uiModel.emailLoading.set(false)
            dhFlow.uiModel.emailCheckLoading.set(false)
        }
    }

    private suspend fun dhLoginResendEmail(){
        try{
            dhFlow.uiModel.emailCheckLoading.set(true)
            dhRepository.dhLoginResendEmail()
        }
        catch (e: Exception){
            Timber.e(e)
            // Resend failures use the generic Error event, not PinError.
            _events.send(DhEmailCheckEvent.Error(e))
        }
        finally {
            dhFlow.uiModel.emailCheckLoading.set(false)
        }
    }
}
