/*
 * Runs the signup IBAN screen: user actions enter through onUser, and each change to the IBAN text
 * goes into ibanFlow. A collector started in init passes each distinct value to handleIban, which
 * strips an "IBAN" prefix, validates, sets the max length and, for valid input, starts a bank
 * lookup. Screen state is published as IbanUiState through uiState, while navigation and error
 * dialogs go out once each through the events channel. The Init action loads the profile and sets
 * skipIbanEnabled, which handleIban then uses to decide whether skipping is offered.
 */
package com.ralvivel.consumer.signup.iban

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.IbanContract
import com.ralvivel.consumer.extensions.isValidIban
import com.ralvivel.consumer.models.ProfileIbanRequest
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.signup.api.SignupDataGenerator
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

class IbanViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Set only by Init, from the profile's requiredActions; stays false until then, so the skip
     * option stays hidden.
     */
    private var skipIbanEnabled: Boolean = false

    private val _uiState = MutableStateFlow(IbanUiState())
    val uiState: StateFlow<IbanUiState> = _uiState.asStateFlow()

    private val _events = Channel<IbanEvent>()
    val events: Flow<IbanEvent> = _events.receiveAsFlow()

    /**
     * Holds the raw text, possibly still prefixed; its initial empty value runs handleIban once at
     * startup, and equal consecutive values are not emitted again.
     */
    private val ibanFlow = MutableStateFlow("")
    /**
     * Previous text, compared against new input to detect pastes.
     */
    private var lastIbanText = ""

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var signupDataGenerator: SignupDataGenerator

    init {
        // Injection must come before the collector starts, since handleIban reads
        // activeRepository.
        DaggerSignupComponent.factory()
            .create(applicationComponent)
            .inject(this)
        viewModelScope.launch {
            ibanFlow.collect(::handleIban)
        }
    }

    fun onUser(action: IbanAction) {
        when (action) {
            IbanAction.Init -> run(viewModelScope) {
                val iban =
                    activeRepository.getProfileMe().also { s ->
                        skipIbanEnabled = s.requiredActions.contains("skippable_iban")
                    }.iban?.iban ?: ""
                // Skip is offered only when the profile has no saved IBAN.
                if (iban.isEmpty())
                    _uiState.update { it.copy(showSkipIban = skipIbanEnabled) }
                ibanFlow.update { iban }
                lastIbanText = iban
            }

            is IbanAction.IbanTextChanged -> {
                val iban = action.iban
                // Text equal to the current value, such as an echo of what was just set, changes
                // nothing and is not checked for a paste.
                if (iban == ibanFlow.value) return
                ibanFlow.update { iban }
                if (iban.length > lastIbanText.length) {
                    // More than one character added at once means the text was pasted
                    if (iban.length - lastIbanText.length > 1) {
                        analytics.trackPasteIban()
                    }
                }
                lastIbanText = iban
            }

            is IbanAction.IbanScanned -> {
                ibanFlow.update { action.iban }
                lastIbanText = action.iban
            }

            IbanAction.Save -> viewModelScope.launch {
                try {
                    _uiState.update { it.copy(isLoading = true) }
                    // Sends the stripped IBAN from uiState, not the raw text in ibanFlow.
                    activeRepository.setRegistrationIban(
                        ProfileIbanRequest(
                            uiState.value.iban,
                            sepaMandateSigned = true
                        )
                    )
                    // The profile is fetched again before the local preference flags are written.
                    activeRepository.getProfileMe(true)
                    preferences.profileCanSkipTaxCode = false
                    preferences.profileIbanVerified = true
                    analytics.trackIbanInserted()
                    _events.send(IbanEvent.NavigateNext)
                } catch (e: Exception) {
                    _events.send(IbanEvent.ShowErrorDialog(e))
                } finally {
                    // Runs on success and failure, but only after the event send has returned.
                    _uiState.update { it.copy(isLoading = false) }
                }
            }

            IbanAction.Skip -> run(viewModelScope, {
                analytics.trackSkipIban()
                activeRepository.patchRequiredActions("iban".uppercase())
                activeRepository.getProfileMe(true)
                // events is a rendezvous channel, so this send suspends until a collector takes
                // it, and the preference flags below are written only after that.
                _events.send(IbanEvent.NavigateNext)
                preferences.profileCanSkipTaxCode = true
                preferences.profileIbanVerified = true
            }, {
                _events.send(IbanEvent.ShowErrorDialog(it))
            })

            // Shows the help bubble for 5000 ms and then hides it; each call launches its own
            // coroutine.
            IbanAction.ShowHelpBubble -> viewModelScope.launch {
                _uiState.update { it.copy(bubbleVisible = true) }
                delay(5000)
                _uiState.update { it.copy(bubbleVisible = false) }
            }

            // Fills in a generated IBAN through the same flow as typed text; the error handler is
            // empty, so failures are not reported.
            IbanAction.TitleLongClicked -> run(viewModelScope, {
                ibanFlow.update { signupDataGenerator.generateIban() }
            }, {
            })
        }
    }

    private fun handleIban(text: String) {
        // Only the exact uppercase prefix is removed, e.g. "IBANIT60" becomes "IT60".
        val ibanTextStripped = if (text.startsWith("IBAN")) {
            text.removePrefix("IBAN")
        } else text

        val ibanValid = ibanTextStripped.isValidIban()
        var ibanLen = DEFAULT_IBAN_LENGTH
        // The first two characters serve as the key into IbanContract.ibanLen; shorter input or an
        // unknown key keeps the default length.
        if (ibanTextStripped.length >= 2) {
            ibanLen =
                IbanContract.ibanLen.getOrDefault(
                    ibanTextStripped.take(2),
                    DEFAULT_IBAN_LENGTH
                )
        }
        _uiState.update {
            it.copy(
                iban = ibanTextStripped,
                showSkipIban = skipIbanEnabled && ibanTextStripped.isEmpty(),
                isValidIban = ibanValid,
                ibanMaxLength = ibanLen
            )
        }
        // Valid input starts a bank lookup; invalid input clears the bank name and the loading
        // flag.
        if (ibanValid) {
            getIbanBank(ibanTextStripped)
            return
        }
        _uiState.update { it.copy(bankName = "", isLoading = false) }
    }

    private fun getIbanBank(text: String) {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(isLoading = true) }
                val bankName = activeRepository.verifyIban(text).bank ?: ""
                // Each update applies only if the shown IBAN still equals the looked-up text, so a
                // late reply for older input does not overwrite newer state.
                _uiState.update { if (it.iban == text) it.copy(bankName = bankName) else it }
            } catch (e: Exception) {
                Timber.e(e)
                _uiState.update { if (it.iban == text) it.copy(bankName = "") else it }
            } finally {
                _uiState.update { if (it.iban == text) it.copy(isLoading = false) else it }
            }
        }
    }

    companion object {
        /**
         * Used as the max length whenever no country-specific length is found.
         */
        const val DEFAULT_IBAN_LENGTH = 34
    }
}
