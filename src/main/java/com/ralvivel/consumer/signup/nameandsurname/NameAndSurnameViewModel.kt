/*
 * Runs the name-and-surname step of signup. The screen sends NameAndSurnameAction values to
 * onUser, which keeps the typed names in private fields, reports analytics and emits
 * NameAndSurnameState updates on a replaying shared flow. Init comes first: it loads the stored
 * names from preferences and decides whether the next button shows. On NextButtonPressed, onSave
 * stores the names locally and in the profile, refreshes the profile and sends one NavigateNext
 * event through a channel.
 */
package com.ralvivel.consumer.signup.nameandsurname

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.signup.SignupType
import com.ralvivel.consumer.signup.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.main.SignupViewModel
import com.ralvivel.consumer.signup.nameandsurname.model.NameAndSurnameAction
import com.ralvivel.consumer.signup.nameandsurname.model.NameAndSurnameEvent
import com.ralvivel.consumer.signup.nameandsurname.model.NameAndSurnameState
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.ProfileData
import com.ralvivel.shared.signup.api.SignupDataGenerator
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NameAndSurnameViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var signupDataGenerator: SignupDataGenerator

    /**
     * A new collector gets the last three states. After Init these are UpdatePersonalInfo, ShowFab
     * from autofill and ShowFab from verifyData, so a re-subscribing screen can rebuild its fields
     * and button.
     */
    private val _state = MutableSharedFlow<NameAndSurnameState>(replay = 3)
    val state: SharedFlow<NameAndSurnameState> = _state.asSharedFlow()

    /**
     * Navigation goes through a channel, so it is never replayed. Each event reaches one
     * collector, and send suspends until a collector receives it.
     */
    private val _events = Channel<NameAndSurnameEvent>()
    val events: Flow<NameAndSurnameEvent> = _events.receiveAsFlow()

    /**
     * These change only through Init and the Changed actions, and onSave reads them as they stand.
     */
    private var firstName = ""
    private var middleName = ""
    private var lastName = ""

    /**
     * The saved state is read on first use, and a missing key means the Fast flow.
     */
    private val signupType: SignupType by lazy {
        savedStateHandle.get<SignupType>("signupType") ?: SignupType.Fast
    }

    init {
        // Fills every @Inject field. No property initializer above uses them, so nothing reads an
        // injected field before this runs.
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: NameAndSurnameAction) {
        when (action) {
            NameAndSurnameAction.Init -> {
                run(viewModelScope) {
                    analytics.visualizedSignupDocument("personal_info")
                    autofillFields()
                    verifyData()
                }
            }
            is NameAndSurnameAction.FirstNameFocusChanged -> {
                // The edit is tracked only when the field loses focus with a value different from
                // the stored one, e.g. stored "Ana" and typed "Anna". A field that is unchanged or
                // that gains focus is not tracked.
                val storedValue = preferences.profilePersonName.orEmpty()
                if (!action.hasFocus && firstName != storedValue) {
                    analytics.trackOnEditField(
                        OriginPage.NAME,
                        ComponentLabel.NAME
                    )
                }
            }
            is NameAndSurnameAction.FirstNameChanged -> {
                run(viewModelScope) {
                    firstName = action.firstName
                    verifyData()
                }
            }
            is NameAndSurnameAction.MiddleNameFocusChanged -> {
                val storedValue = preferences.profilePersonMiddleName.orEmpty()
                if (!action.hasFocus && middleName != storedValue) {
                    analytics.trackOnEditField(
                        OriginPage.NAME,
                        ComponentLabel.MIDDLE_NAME
                    )
                }

                run(viewModelScope) {
                    _state.emit(
                        NameAndSurnameState.MiddleNameCaptionVisible(action.hasFocus)
                    )
                }
            }
            is NameAndSurnameAction.MiddleNameChanged -> {
                run(viewModelScope) {
                    middleName = action.middleName
                    verifyData()
                }
            }
            is NameAndSurnameAction.LastNameFocusChanged -> {
                val storedValue = preferences.profilePersonSurname.orEmpty()
                if (!action.hasFocus && lastName != storedValue) {
                    analytics.trackOnEditField(
                        OriginPage.NAME,
                        ComponentLabel.SURNAME
                    )
                }
            }
            is NameAndSurnameAction.LastNameChanged -> {
                run(viewModelScope) {
                    lastName = action.lastName
                    verifyData()
                }
            }
            is NameAndSurnameAction.NextButtonPressed -> {
                analytics.trackOnNextPressed(OriginPage.NAME)
                onSave()
            }
            NameAndSurnameAction.TitleLongClicked -> {
                run(viewModelScope, {
                    val generated = signupDataGenerator.generateNames()
                    // These locals shadow the fields, which stay unchanged. The generated names
                    // reach the screen only as UpdateNameAndSurname.
                    val (firstName, lastName) = generated

                    _state.emit(
                        NameAndSurnameState.UpdateNameAndSurname(
                            name = firstName,
                            surname = lastName
                        )
                    )
                }) { }
            }
        }
    }

    private fun onSave() {
        run(viewModelScope, {
            // Preferences are written before the network call, so the typed names stay stored even
            // if the update fails, and Init reloads them next time.
            preferences.profilePersonName = firstName
            preferences.profilePersonMiddleName = middleName
            preferences.profilePersonSurname = lastName

            // A blank middle name, spaces included, is dropped: "Ana" with "  " gives "Ana", while
            // "Ana" with "Maria" gives "Ana Maria". The surname is sent separately.
            val finalName = when {
                middleName.isBlank() -> firstName
                else -> "$firstName $middleName"
            }

            val profileData = ProfileData(
                name = finalName,
                surname = lastName
            )

            profileRepository.updatePersonalData(
                profileData = profileData,
                latitude = registrationVariables.lastKnownLocation?.latitude,
                longitude = registrationVariables.lastKnownLocation?.longitude
            )
            // Required actions are read after the forced refresh. With no current profile, an
            // empty list is stored as both the current and the initial actions.
            activeRepository.getProfileMe(forceRefresh = true)
            val requiredActions = sessionVariables.profile.current?.requiredActions ?: listOf()
            preferences.profileRequiredActions = requiredActions
            preferences.profileInitialRequiredActions = requiredActions
            // In Fast signup the required actions choose the next screen, and the returned flag
            // decides whether the back stack is cleared.
            if (signupType == SignupType.Fast) {

                // Go to next step
                val (fragmentId, skipToAttachment) = SignupViewModel.getNextStep(requiredActions)
                _events.send(
                    NameAndSurnameEvent.NavigateNext(
                        destinationId = fragmentId,
                        clearBackStack = skipToAttachment
                    )
                )
            } else {
                // Every other signup type continues to the residential address step and keeps the
                // back stack.
                _events.send(
                    NameAndSurnameEvent.NavigateNext(
                        destinationId = R.id.residentialAddressFragment,
                        clearBackStack = false
                    )
                )
            }

            // This is reached only after a collector has received the navigation event, since send
            // suspends until then. A failure passed to the error lambda is emitted as an Error
            // state instead.
            analytics.trackFullNamesInserted()
        }) { error ->
            _state.emit(NameAndSurnameState.Error(error = error))
        }
    }

    private suspend fun autofillFields() {
        firstName = preferences.profilePersonName.orEmpty()
        middleName = preferences.profilePersonMiddleName.orEmpty()
        lastName = preferences.profilePersonSurname.orEmpty()

        if (firstName.isNotEmpty() || middleName.isNotEmpty() || lastName.isNotEmpty()) {
            analytics.trackAutoFill(OriginPage.NAME)
        }

        _state.emit(NameAndSurnameState.UpdatePersonalInfo(firstName, middleName, lastName))
        // This check needs only non-empty values, unlike verifyData. Stored first "J" and last
        // "Doe" give ShowFab(true) here, then ShowFab(false) from the verifyData call in Init.
        _state.emit(NameAndSurnameState.ShowFab(firstName.isNotEmpty() && lastName.isNotEmpty()))
    }

    private suspend fun verifyData() {
        // The middle name is optional and never checked. "Al" with "Li" passes, while "A" with any
        // surname fails.
        val valid = firstName.length >= NAME_MIN_LENGTH && lastName.length >= NAME_MIN_LENGTH

        _state.emit(NameAndSurnameState.ShowFab(valid))
    }

    companion object {

        private const val NAME_MIN_LENGTH = 2
    }
}
