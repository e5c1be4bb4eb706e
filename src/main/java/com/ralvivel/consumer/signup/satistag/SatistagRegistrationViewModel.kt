/*
 * Runs the sign-up step where the user picks a satistag by typing one, choosing a suggestion or
 * skipping the step. The UI sends each SatistagAction to onAction, reads screen data from the
 * state StateFlow (always replaced through copy), and collects one-off navigation from events. A
 * typed value is first checked locally for length and pattern, then checked for availability after
 * a 300 ms pause. Creating a tag, whether confirmed or skipped, refreshes the profile, stores its
 * required actions in preferences, asks the navigator for the next destination and emits a
 * navigation event.
 */
package com.ralvivel.consumer.signup.satistag

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.domain.SignupDestination
import com.ralvivel.consumer.signup.domain.SignupNavigator
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.satistag.api.models.SatistagAvailability
import com.ralvivel.shared.satistag.api.models.SatistagErrorType
import com.ralvivel.shared.satistag.api.models.SatistagRepository
import com.ralvivel.shared.satistag.api.models.SatistagValidation
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class SatistagRegistrationViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject lateinit var analytics: SignupAnalytics
    @Inject lateinit var satistagRepository: SatistagRepository
    @Inject lateinit var activeRepository: ActiveRepository
    @Inject lateinit var preferences: PreferencesDataSource
    @Inject lateinit var sessionVariables: SessionVariables
    @Inject lateinit var signupNavigator: SignupNavigator

    private val _state = MutableStateFlow(SatistagRegistrationState())
    val state: StateFlow<SatistagRegistrationState> = _state.asStateFlow()
    /**
     * Created with the default rendezvous capacity, so send suspends until a collector takes the
     * event, and receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<SatistagEvent>()
    val events: Flow<SatistagEvent> = _events.receiveAsFlow()

    /**
     * Holds the pending debounced check so that each new value can cancel the previous one.
     */
    private var updateTagJob: Job? = null
    /**
     * Set once in init, and every repository call is made with it.
     */
    private val userId: String

    init {
        // Injection has to run before the next line reads sessionVariables, because reading an
        // uninitialised lateinit property throws.
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)
        // Construction fails when there is no current profile, so the rest of the class can rely
        // on a non-null userId.
        userId = sessionVariables.profile.current?.id
            ?: throw IllegalStateException("User not logged in")
        loadSuggestions()
    }

    fun onAction(action: SatistagAction) {
        when (action) {
            is SatistagAction.UpdateTag -> updateTag(action.value)
            is SatistagAction.SelectSuggestion -> updateTag(action.tag)
            is SatistagAction.Confirm -> confirmSatistag()
            is SatistagAction.NextClicked -> nextClicked()
            SatistagAction.NotNow -> notNow()
            SatistagAction.OnCancel -> onCancel()
            SatistagAction.ContactClicked -> contactClicked()
        }
    }

    /**
     * A successful load only fills suggestions and leaves isLoading unchanged. A failure clears
     * isLoading and passes the exception to activityErrorHandler.
     */
    private fun loadSuggestions() {
        run(
            viewModelScope,
            {
                val suggestions = satistagRepository.getSuggestions(userId)
                _state.update { it.copy(suggestions = suggestions) }
            },
            { e ->
                _state.update { it.copy(isLoading = false) }
                activityErrorHandler.invoke(ExceptionData(e))
            }
        )
    }

    private fun updateTag(value: String) {
        // The same value returns early, so selecting a suggestion equal to the current text starts
        // no new check and keeps the current validity.
        if (_state.value.tagValue == value) return
        updateTagJob?.cancel()

        _state.update {
            it.copy(
                tagValue = value,
                isValid = false,
                hasErrors = false,
                errorType = null
            )
        }

        // A blank value leaves the reset state with no error shown and no network check.
        if (value.isBlank()) return

        // Pre validazione locale prima di fare la chiamata alle API
        when {
            // Lengths from 5 to 32 inclusive go on to the regex check. For example, "abcd" (4)
            // gives TOO_SHORT and a 33-character value gives TOO_LONG.
            value.length < 5 -> {
                _state.update {
                    it.copy(
                        hasErrors = true,
                        errorType = SatistagErrorType.TOO_SHORT
                    )
                }
                return
            }
            value.length > 32 -> {
                _state.update {
                    it.copy(
                        hasErrors = true,
                        errorType = SatistagErrorType.TOO_LONG
                    )
                }
                return
            }
            !SatistagValidation.SATISTAG_REGEX.matches(value) -> {
                _state.update {
                    it.copy(
                        hasErrors = true,
                        errorType = SatistagErrorType.INVALID_CHARACTERS
                    )
                }
                return
            }
        }

        // Controllo disponibilità solo se validazione locale passa
        updateTagJob = run(
            viewModelScope,
            {
                // This is a debounce. If "alpha" and then "alphab" arrive within 300 ms, the first
                // job is cancelled during the delay, and only "alphab" reaches
                // checkTagAvailability.
                delay(300)
                checkTagAvailability()
            },
            { e ->
                _state.update { it.copy(isLoading = false) }
                activityErrorHandler.invoke(ExceptionData(e))
            }
        )
    }

    /**
     * Reads the tag from state rather than from a parameter. The repository call runs in its own
     * run, which is not stored in updateTagJob, so a newer value does not cancel a call already in
     * flight.
     */
    private fun checkTagAvailability() {
        val currentTag = _state.value.tagValue ?: return
        if (currentTag.isBlank() || currentTag.length < 5) return

        // Controllo finale sulla regex prima di chiamare le API
        if (!SatistagValidation.SATISTAG_REGEX.matches(currentTag)) {
            _state.update {
                it.copy(
                    hasErrors = true,
                    errorType = SatistagErrorType.INVALID_CHARACTERS
                )
            }
            return
        }

        _state.update { it.copy(isLoading = true, errorType = null) }

        run(
            viewModelScope,
            {
                // The tag can change while this suspends, so the result is applied only if the tag
                // still matches.
                val availability = satistagRepository.checkSatistag(userId, currentTag)

                if (_state.value.tagValue == currentTag) {
                    // Maps each availability value: AVAILABLE gives isValid true, hasErrors false
                    // and no error; TAKEN and MODERATED give isValid false, hasErrors true and the
                    // matching error type.
                    val (isAvailable, errorType) = when (availability) {
                        SatistagAvailability.AVAILABLE -> true to null
                        SatistagAvailability.TAKEN -> false to SatistagErrorType.TAKEN
                        SatistagAvailability.MODERATED -> false to SatistagErrorType.MODERATED
                    }

                    _state.update { currentState ->
                        currentState.copy(
                            isValid = isAvailable,
                            hasErrors = !isAvailable,
                            isLoading = false,
                            errorType = errorType
                        )
                    }
                } else {
                    _state.update { it.copy(isLoading = false) }
                }
            },
            { e ->
                if (_state.value.tagValue == currentTag) {
                    _state.update { it.copy(isLoading = false) }
                    activityErrorHandler.invoke(ExceptionData(e))
                } else {
                    _state.update { it.copy(isLoading = false) }
                }
            }
        )
    }

    // Conferma il tag inserito manualmente e passa al prossimo step
    private fun confirmSatistag() {
        // A null tag becomes an empty string, and no validity check is made before creation.
        val currentTag = _state.value.tagValue ?: ""
        createSatistag(currentTag)
    }

    private fun nextClicked() {
        val tagValue = _state.value.tagValue
        // True only when the current value equals one of the loaded suggestions, which is reported
        // to analytics before creation.
        val isSuggestion = _state.value.suggestions.contains(tagValue)
        analytics.trackSatistagRegistrationNext(isSuggestion)
        createSatistag(tagValue ?: "")
    }

    // Crea il satistag nel backend, aggiorna il profilo e naviga al prossimo step
    private fun createSatistag(tag: String) {
        // Stays true until navigateNext clears it or the error handler does.
        _state.update { it.copy(isLoading = true) }

        run(
            viewModelScope,
            {
                satistagRepository.createSatistag(userId, tag)
                navigateNext()
            },
            { e ->
                _state.update { it.copy(isLoading = false) }
                activityErrorHandler.invoke(ExceptionData(e))
            }
        )
    }

    private suspend fun navigateNext() {
        // The refreshed required actions are written to both preference keys before the navigator
        // is asked for the next step.
        val profile = activeRepository.getProfileMe(true)
        preferences.profileRequiredActions = profile.requiredActions
        preferences.profileInitialRequiredActions = profile.requiredActions

        val nextDest = signupNavigator.getNextDestination(SignupDestination.Satistag)
        _state.update { it.copy(isLoading = false) }
        // Clears loading before sending, because send can suspend until the UI collects the event.
        _events.send(SatistagEvent.NavigateToDestination(nextDest.destId))
    }

    /**
     * Resets tagValue to an empty string rather than null, along with the validity and error
     * flags.
     */
    private fun onCancel() {
        _state.update {
            it.copy(
                tagValue = "",
                isValid = false,
                hasErrors = false,
                errorType = null
            )
        }
    }

    private fun notNow() {
        analytics.trackSatistagRegistrationSkip()
        _state.update { it.copy(isLoading = true) }
        run(
            viewModelScope,
            {
                // Takes the first suggestion. If the list is empty, no tag is created, yet
                // navigation still proceeds.
                val randomSatistag = _state.value.suggestions.firstOrNull()
                randomSatistag?.let {
                    satistagRepository.createSatistag(userId, it)
                }
                navigateNext()
            },
            { e ->
                _state.update { it.copy(isLoading = false) }
                activityErrorHandler.invoke(ExceptionData(e))
            }
        )
    }

    private fun contactClicked() {
        // No error handler is passed here, unlike the other calls to run.
        run(
            viewModelScope,
            {
                _events.send(SatistagEvent.NavigateToContact)
            }
        )
    }

}
