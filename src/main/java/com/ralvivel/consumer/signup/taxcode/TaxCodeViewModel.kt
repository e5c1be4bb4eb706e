/*
 * Runs the tax-code step of signup. UI actions come in through onUser, which keeps the current
 * code in a private field, emits TaxCodeState values on a SharedFlow and sends one-off navigation
 * events through a channel. Init restores a code saved in preferences, and CalculateTaxCode builds
 * one from stored profile data, using generated values where data is missing. Saving posts the
 * code, refreshes the profile, stores the returned code and then sends NavigateNext. Dependencies
 * are injected in init, so every lateinit field is set before onUser can be called.
 */
package com.ralvivel.consumer.signup.taxcode

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.models.ProfileTaxCodeRequest
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.domain.SignupDestination
import com.ralvivel.consumer.signup.domain.SignupNavigator
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.utils.toLocalDate
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.signup.api.SignupDataGenerator
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

class TaxCodeViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * With no replay and no buffer, a state emitted while nothing collects is dropped, so the
     * screen should collect before it sends Init.
     */
    private val _state = MutableSharedFlow<TaxCodeState>()
    val state: SharedFlow<TaxCodeState> = _state.asSharedFlow()

    /**
     * A rendezvous channel: send suspends until a collector takes the event, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val _events = Channel<TaxCodeEvent>()
    val events: Flow<TaxCodeEvent> = _events.receiveAsFlow()

    @Inject lateinit var activeRepository: ActiveRepository
    @Inject lateinit var analytics: SignupAnalytics
    @Inject lateinit var preferences: PreferencesDataSource
    @Inject lateinit var registrationVariables: RegistrationVariables
    @Inject lateinit var sessionVariables: SessionVariables
    @Inject lateinit var signupDataGenerator: SignupDataGenerator
    @Inject lateinit var signupNavigator: SignupNavigator

    init {
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)
    }

    private var taxCode = ""
    /**
     * Fab is enabled only on an exact length match: 15 characters give Fab(false) and 16 give
     * Fab(true).
     */
    private var taxCodeMaxLen = 16

    fun onUser(action: TaxCodeAction) = when (action) {
        TaxCodeAction.Init -> {
            // With no saved code, taxCode becomes "", ResumeTaxCode("") and Fab(false) are
            // emitted, and autofill is not tracked.
            run(scope = viewModelScope, action = {
                val savedTaxCode = preferences.profileTaxCode ?: ""
                taxCode = savedTaxCode
                if (savedTaxCode.isNotEmpty()) {
                    analytics.trackAutoFill(OriginPage.TAXCODE)
                }
                _state.emit(TaxCodeState.ResumeTaxCode(savedTaxCode))
                _state.emit(TaxCodeState.Fab(savedTaxCode.length == taxCodeMaxLen))
            })
        }
        // Each profile field falls back to generated data on its own. Only the first character of
        // the stored gender is used, and an unknown birth place gives an empty city code. If the
        // generator returns null, no state is emitted.
        TaxCodeAction.CalculateTaxCode -> {
            run(
                scope = viewModelScope,
                action = {
                    val (firstNameRandom, lastNameRandom) = signupDataGenerator.generateNames()
                    val birthDate = preferences.profileBirthDate?.toLocalDate() ?: signupDataGenerator.generateBirthDate()
                    val birthPlace = preferences.profileBirthPlace ?: signupDataGenerator.generateCity("IT")
                    val firstName = preferences.profilePersonName ?: firstNameRandom
                    val lastName = preferences.profilePersonSurname ?: lastNameRandom
                    val sex = preferences.profileBirthGender?.firstOrNull() ?: signupDataGenerator.generateGender()
                    val cityCode = signupDataGenerator.getCityCode(birthPlace) ?: ""
                    val newTaxCode = signupDataGenerator.generateItalianTaxCode(
                        firstName,
                        lastName,
                        birthDate,
                        sex,
                        cityCode
                    )
                    newTaxCode?.let { _state.emit(TaxCodeState.ResumeTaxCode(it)) }
                },
                onError = {
                    // trovare gestione errore
                }
            )
        }
        is TaxCodeAction.TaxCodeChanged -> {
            // Every edit replaces the stored code and recomputes the Fab state, so the button
            // follows the field's length as the user types.
            run(scope = viewModelScope, action = {
                taxCode = action.newTaxCode
                _state.emit(TaxCodeState.Fab(taxCode.length == taxCodeMaxLen))
            })
        }
        is TaxCodeAction.TaxCodeFocusChanged -> {
            run(scope = viewModelScope, action = {
                if (!action.hasFocus) {
                    // The edit is tracked only when focus is lost and the text differs from the
                    // saved code, where a missing saved code counts as "".
                    if (taxCode != (preferences.profileTaxCode ?: "")) {
                        analytics.trackOnEditField(OriginPage.TAXCODE, ComponentLabel.TAXCODE)
                    }
                }
            })
        }
        is TaxCodeAction.NextButtonPressed -> {
            // This is tracked at once, outside run, even when the code is empty and onSave does
            // nothing.
            analytics.trackOnNextPressed(OriginPage.TAXCODE)
            onSave()
        }
    }

    private fun onSave() {
        run(
            scope = viewModelScope,
            action = {
                if (taxCode.isNotNullOrEmpty()) {
                    _state.emit(TaxCodeState.Loading)
                    // Any failure from here on goes to onError, which emits Error and skips
                    // navigation.
                    activeRepository.setProfileTaxCodeCoroutines(
                        ProfileTaxCodeRequest(taxCode)
                    )

                    // Preferences get the tax code from the refreshed profile, not the local text,
                    // so a value changed by the server is what gets stored.
                    activeRepository.getProfileMe(forceRefresh = true).also {
                        preferences.profileTaxCode = it.taxCode
                        analytics.trackTaxCodeInserted()
                    }

                    val destination = signupNavigator.getNextDestination(from = SignupDestination.TaxCode)
                    // Success is emitted before the event is sent, and send then suspends until
                    // the screen receives NavigateNext.
                    _state.emit(TaxCodeState.Success)
                    _events.send(TaxCodeEvent.NavigateNext(destId = destination.destId))
                }
            },
            onError = { error ->
                _state.emit(TaxCodeState.Error(error))
            }
        )
    }

}
