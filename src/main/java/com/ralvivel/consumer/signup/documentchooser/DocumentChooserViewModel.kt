/*
 * Manages the promo code on the signup document chooser screen. On creation it restores a stored
 * valid promo from the session, and user actions either open a promo dialog or submit a code to
 * the repository. Results leave in two ways: one-off events through a channel, and the latest
 * screen state through a replaying shared flow. The session variables hold the shared promo data:
 * saving writes it, and the restore step and dialog read it back.
 */
package com.ralvivel.consumer.signup.documentchooser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.utils.isValid
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class DocumentChooserViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * With replay of one, a late collector still gets the last Idle or Error state; until one is
     * emitted, collectors receive nothing.
     */
    private val _state = MutableSharedFlow<DocumentChooserState>(replay = 1)
    val state: SharedFlow<DocumentChooserState> = _state.asSharedFlow()

    /**
     * A rendezvous channel: each event reaches a single collector, and send suspends until it is
     * taken, so the state emit after it waits for delivery.
     */
    private val _events = Channel<DocumentChooserEvent>()
    val events: Flow<DocumentChooserEvent> = _events.receiveAsFlow()

    init {
        // Fills the lateinit fields; reading them before this line throws.
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)

        // Restores a valid promo, preferring the one the profile is entitled to
        viewModelScope.launch {
            // An entitled promo that exists but is invalid falls through to the signup response
            // check below.
            val profile = sessionVariables.profile.current?.entitledPromo
            val response =  sessionVariables.promoSignupResponse
            if (profile != null) {
                if (profile.isValid()) {
                    _events.send(DocumentChooserEvent.PromoCodeSaved(profile))
                    _state.emit(DocumentChooserState.Idle(profile))
                    return@launch
                } else
                    Unit
            }
            // If neither promo is valid, no event is sent and no state is emitted.
            if (response != null && response.isValid()) {
                _events.send(DocumentChooserEvent.PromoCodeSaved(response))
                _state.emit(DocumentChooserState.Idle(response))
            } else
                Unit
        }
    }

    fun onUser(action: DocumentChooserAction) {
        when (action) {

            DocumentChooserAction.EditPromoCodeDialog -> {
                viewModelScope.launch {
                    // The entitled promo code is offered first; the dialog gets the signup
                    // response code only when that is null, and gets null when both are missing.
                    val profile = sessionVariables.profile.current?.entitledPromo?.promoCode
                    if (profile != null) {
                        val responseProfile =
                            sessionVariables.profile.current?.entitledPromo?.promoCode
                        _events.send(DocumentChooserEvent.ShowPromoCodeDialog(responseProfile))
                    } else {
                        val response = sessionVariables.promoSignupResponse?.promoCode
                        _events.send(DocumentChooserEvent.ShowPromoCodeDialog(response))
                    }
                }
            }

            is DocumentChooserAction.SavePromoCode -> {
                run(
                    viewModelScope,
                    {
                         // Blank or whitespace-only input returns early with no event or state
                         // change.
                         if(action.promoCode.trim().isNullOrBlank()) return@run
                        sessionVariables.promoSignupResponse = activeRepository.addPromoSignup(action.promoCode.trim())
                        // Copying the response into the profile makes later dialog requests offer
                        // the code just saved.
                        sessionVariables.profile.current?.entitledPromo = sessionVariables.promoSignupResponse
                        _events.send(DocumentChooserEvent.PromoCodeSaved(sessionVariables.promoSignupResponse!!))
                        _state.emit(DocumentChooserState.Idle(sessionVariables.promoSignupResponse!!))
                    },
                    { t ->
                        Timber.e(t)
                        // On failure the error is logged, emitted as Error state, then handed to
                        // the activity handler.
                        _state.emit(DocumentChooserState.Error(t))
                        activityErrorHandler(ExceptionData(t))
                    }
                )
            }
        }
    }
}
