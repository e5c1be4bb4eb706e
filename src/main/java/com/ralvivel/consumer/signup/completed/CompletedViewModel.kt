/*
 * Turns each user action passed to onUser into CompletedState values on a shared flow that replays
 * the latest one. Dependencies are injected in init, before any action can run. Text from
 * EditPromoCode is held in promoCode, prefills the dialog on AddPromoCode and is sent to the
 * repository on SavePromoCode.
 */
package com.ralvivel.consumer.signup.completed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.base.BaseViewModel.ExceptionData
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.utils.getSignupCompletedText
import com.ralvivel.consumer.signup.utils.isValid
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CompletedViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: ((ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * Holds the last text from EditPromoCode. It is null until the user edits, and it is kept when
     * the dialog is opened again.
     */
    private var promoCode: String? = null

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * With replay = 1, a collector that subscribes late still gets the latest state, such as a
     * pending Loading(true).
     */
    private val _state = MutableSharedFlow<CompletedState>(replay = 1)
    val state: SharedFlow<CompletedState> = _state.asSharedFlow()

    init {
        DaggerSignupComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: CompletedAction) {
        when (action) {
            CompletedAction.Init -> {
                run(viewModelScope, {
                    _state.emit(CompletedState.Loading(true))
                    delay(200)
                    val profile = activeRepository.getProfileMe(true)
                    val promoProfile = profile.entitledPromo
                    val promoSession = sessionVariables.promoSignupResponse
                    // The promo entitled on the profile wins over the one kept in the session
                    if (promoProfile != null && promoProfile.isValid() && !promoProfile.promoCode.isNullOrEmpty()) {
                        // getSignupCompletedText yields a pair: first is the string resource id
                        // and second is its format arguments.
                        promoProfile.getSignupCompletedText().apply {
                            _state.emit(CompletedState.PromoCodeSaved(first, second))
                        }
                    } else if (promoSession != null && promoSession.isValid() && !promoSession.promoCode.isNullOrEmpty()) {
                        promoSession.getSignupCompletedText().apply {
                            _state.emit(CompletedState.PromoCodeSaved(first, second))
                        }
                    }
                    _state.emit(CompletedState.Loading(false))
                }) {
                    // On failure this path only ends loading. The exception is not passed to
                    // activityErrorHandler, unlike in SavePromoCode.
                    _state.emit(CompletedState.Loading(false))
                }
            }
            CompletedAction.AddPromoCode -> {
                viewModelScope.launch {
                    _state.emit(CompletedState.ShowPromoCodeDialog(promoCode))
                }
            }
            CompletedAction.SavePromoCode -> {
                run(viewModelScope, {
                    _state.emit(CompletedState.Loading(true))
                    // A null code is sent as an empty string, and surrounding spaces are dropped,
                    // so "  ABC " goes out as "ABC".
                    val promoSignupResponse = activeRepository.addPromoSignup(promoCode?.trim() ?: "")
                    promoSignupResponse.getSignupCompletedText().apply {
                        _state.emit(CompletedState.PromoCodeSaved(first, second))
                    }
                    _state.emit(CompletedState.Loading(false))
                }) { e ->
                    _state.emit(CompletedState.Loading(false))
                    // The error goes to activityErrorHandler only after loading has been cleared.
                    activityErrorHandler.invoke(ExceptionData(e))
                }
            }
            is CompletedAction.EditPromoCode -> {
                // This only stores the text and emits nothing, so the screen sees no state change
                // until AddPromoCode or SavePromoCode.
                promoCode = action.promoCode
            }
        }
    }
}
