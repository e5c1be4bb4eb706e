/*
 * Drives a signup screen where the user types or scans an IBAN and then saves it or skips the
 * step. onUser normalizes each input, stores it in uiState and pushes it into the private iban
 * flow. A debounced collector on that flow recomputes the max length, counter, next button and
 * skip visibility, and asks the repository for a bank name when the text passes isValidIban. Save
 * and Skip call the repository, write preference flags and emit NavigateNext through a channel.
 * The init block must inject the lateinit dependencies before initIban and the validation
 * collector use them.
 */
package com.ralvivel.consumer.signup.iban.new_iban

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.IbanContract
import com.ralvivel.consumer.extensions.isValidIban
import com.ralvivel.consumer.models.ProfileIbanRequest
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.iban.new_iban.models.NewIbanAction
import com.ralvivel.consumer.signup.iban.new_iban.models.NewIbanEvent
import com.ralvivel.consumer.signup.iban.new_iban.models.NewIbanState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.signup.api.SignupDataGenerator
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class NewIbanViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {
        /**
         * Validation runs only after input has been still for 500 ms, so intermediate keystrokes
         * never reach handleIban.
         */
        private const val IBAN_DEBOUNCE_TIME_MS = 500L
        /**
         * Fallback max length used when the text is shorter than two characters or its first two
         * characters are not a key in IbanContract.ibanLen.
         */
        const val DEFAULT_IBAN_LENGTH = 34
    }

    // UI state
    private val _uiState = MutableStateFlow(NewIbanState())
    val uiState: StateFlow<NewIbanState> = _uiState.asStateFlow()

    // Events for one-time actions
    private val _events = Channel<NewIbanEvent>()
    /**
     * Channel() is a rendezvous channel, so each send suspends until a collector takes the event,
     * and each event goes to a single collector.
     */
    val events: Flow<NewIbanEvent> = _events.receiveAsFlow()

    /**
     * Set from the profile's requiredActions in initIban and read by updateIbanState to decide
     * whether skipping is offered.
     */
    private var skipIbanEnabled = false
    /**
     * Source of the debounced validation. MutableStateFlow drops assignments equal to its current
     * value, so repeating the same text does not revalidate.
     */
    private val iban = MutableStateFlow("")

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var signupDataGenerator: SignupDataGenerator

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var analytics: SignupAnalytics

    private fun setupIbanValidation() {
        iban.debounce(IBAN_DEBOUNCE_TIME_MS)
            .onEach(::handleIban)
            .launchIn(viewModelScope)
    }

    fun onUser(action: NewIbanAction) {
        when (action) {
            is NewIbanAction.IbanTextChanged -> {
                // Whitespace is stripped and letters are uppercased, so "de89 3704" becomes
                // "DE893704".
                var newIban = action.iban.uppercase().replace("\\s".toRegex(), "").trim()

                // Prevent unnecessary processing if the IBAN hasn't changed
                if (newIban == iban.value) return

                // Clears any error left by a failed Save or Skip as soon as the text actually
                // changes.
                clearErrors()
                _uiState.update { it.copy(iban = newIban) }
                // Must run before lastIbanText is overwritten, since it compares the new text with
                // the previous one.
                trackPasteIfNeeded(newIban)
                iban.value = newIban
                lastIbanText = newIban
            }

            is NewIbanAction.IbanScanned -> {
                // Only an exact "IBAN" or "iban" prefix is removed. "IBAN DE89 3704" becomes
                // "DE893704". No paste tracking is done here, and the bank name and error are
                // cleared in the same update.
                var newIban = action.iban
                    .removePrefix("IBAN")
                    .removePrefix("iban")
                    .uppercase().replace("\\s".toRegex(), "").trim()

                _uiState.update { it.copy(iban = newIban, bankName = "", errorMessage = null) }
                iban.value = newIban
                lastIbanText = newIban
            }

            is NewIbanAction.ClickScan -> {
                analytics.trackScanIban()
                run(viewModelScope) {
                    _events.send(NewIbanEvent.NavigateToScan)
                }
            }

            NewIbanAction.Save -> {
                run(viewModelScope, {
                    _uiState.update { it.copy(isLoading = true) }

                    // Sends the IBAN held in uiState, which may be newer than the last debounced
                    // value that was validated.
                    activeRepository.setRegistrationIban(
                        ProfileIbanRequest(iban = uiState.value.iban, true)
                    )
                    activeRepository.getProfileMe(true)

                    // Save leaves the tax code step mandatory, while Skip makes it skippable. Both
                    // paths mark the IBAN as verified.
                    preferences.profileCanSkipTaxCode = false
                    preferences.profileIbanVerified = true
                    analytics.trackIbanInserted()
                    _uiState.update { it.copy(isLoading = false) }

                    _events.send(NewIbanEvent.NavigateNext)
                }) { error ->
                    when (error) {
                        is ApiError -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    enableNextButton = false,
                                    errorMessage = applicationComponent.applicationContext()
                                        .getString(R.string.signup_error_iban_not_valid)
                                )
                            }
                        }

                        else -> {
                            _events.send(NewIbanEvent.ShowErrorDialog(error))
                        }
                    }
                }
            }

            NewIbanAction.Skip -> {
                run(viewModelScope, {
                    analytics.trackSkipIban()
                    _uiState.update { it.copy(isLoading = true) }

                    activeRepository.patchRequiredActions("iban".uppercase())
                    activeRepository.getProfileMe(true)

                    // Because send suspends until the event is collected, the two preference
                    // writes below happen only after the screen has received NavigateNext.
                    _events.send(NewIbanEvent.NavigateNext)
                    preferences.profileCanSkipTaxCode = true
                    preferences.profileIbanVerified = true
                }) { error ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            enableNextButton = false,
                            errorMessage = (error as? ApiError)?.message
                        )
                    }
                    if (error !is ApiError) {
                        _events.send(NewIbanEvent.ShowErrorDialog(error))
                    }
                }
            }

            NewIbanAction.Init -> {
                initIban()
            }

            is NewIbanAction.FaqClicked -> {
                run(viewModelScope) {
                    _events.send(NewIbanEvent.NavigateToFaq)
                }
            }

            is NewIbanAction.ContactClicked -> {
                run(viewModelScope) {
                    _events.send(NewIbanEvent.NavigateToContact)
                }
            }

            is NewIbanAction.SepaMandateFaqClicked -> {
                run(viewModelScope) {
                    _events.send(NewIbanEvent.NavigateToSepaMandate)
                }
            }

            NewIbanAction.TitleLongClicked -> Unit
        }
    }

    /**
     * The previous IBAN text, used by trackPasteIfNeeded. It is updated on text changes, scans and
     * initIban, so a prefilled IBAN is not counted as a paste.
     */
    private var lastIbanText: String = ""
    /**
     * Can run both from the init block and from the Init action, and each call fetches the profile
     * again.
     */
    private fun initIban() {
        run(viewModelScope) {
            val response = activeRepository.getProfileMe()
            skipIbanEnabled =
                response.requiredActions.contains("skippable_iban")
            val ibanValue = response.iban?.iban ?: ""
            // showSkipIban is set here only when no IBAN is stored. Later validations recompute it
            // in updateIbanState.
            if (ibanValue.isEmpty()) {
                _uiState.update { it.copy(showSkipIban = this@NewIbanViewModel.skipIbanEnabled) }
            }
            // Assigning the stored IBAN triggers the debounced validation, which fills the field
            // and may look up the bank.
            iban.value = ibanValue
            lastIbanText = ibanValue
        }
    }

    private fun handleIban(ibanValue: String) {
        val formattedIban = formatIban(ibanValue)
        val ibanMaxLength = getIbanMaxLength(formattedIban)

        // The next button follows non-emptiness only. The isValidIban check below gates just the
        // bank lookup.
        updateIbanState(formattedIban, formattedIban.isNotEmpty(), ibanMaxLength)

        if (formattedIban.isValidIban(false)) {
            fetchBankName(formattedIban)
        } else {
            clearBankName()
        }
    }

    private fun formatIban(iban: String): String {
        // The check ignores case but the removals are exact. Text from onUser is already
        // uppercased, so "IBANDE89" becomes "DE89".
        return iban.takeIf { it.startsWith("IBAN", ignoreCase = true) }
            ?.removePrefix("IBAN")
            ?.removePrefix("iban") ?: iban
    }

    private fun getIbanMaxLength(iban: String): Int {
        val countryCode = if (iban.length >= 2) iban.take(2) else null
        // The first two characters select the length from IbanContract.ibanLen. Unknown codes and
        // inputs under two characters get 34.
        return countryCode?.let { IbanContract.ibanLen.getOrDefault(it, DEFAULT_IBAN_LENGTH) }
            ?: DEFAULT_IBAN_LENGTH
    }

    private fun updateIbanState(
        formattedIban: String,
        isValidIban: Boolean,
        ibanMaxLength: Int
    ) {
        val countryCode = if (formattedIban.length >= 2) formattedIban.take(2) else null
        // The counter is shown only for country codes that have a known length.
        val isCountrySupported =
            countryCode != null && IbanContract.ibanLen.containsKey(countryCode)

        _uiState.update { currentState ->
            currentState.copy(
                iban = formattedIban,
                ibanMaxLength = ibanMaxLength,
                enableNextButton = isValidIban,
                showCounter = isCountrySupported,
                showSkipIban = this.skipIbanEnabled && formattedIban.isEmpty(),
                errorMessage = currentState.errorMessage
            )
        }
    }

    private fun clearBankName() {
        // Also ends any loading state, which stops a loading indicator left by an earlier lookup.
        _uiState.update { it.copy(bankName = "", isLoading = false) }
    }

    private fun fetchBankName(iban: String) {
        run(viewModelScope, {
            _uiState.update { it.copy(isLoading = true) }

            val verificationData = activeRepository.verifyIban(iban)
            _uiState.update {
                // Drops a stale response: if the user changed the text while verifyIban was
                // running, the state is left as is, isLoading included.
                if (it.iban != iban) return@update it
                it.copy(
                    isLoading = false,
                    bankName = verificationData.bank ?: ""
                )
            }
        }) { error ->
            Timber.e(error, "Failed to fetch bank name for IBAN")
            // Same guard as above, so a failed old lookup does not clear a newer IBAN's state.
            if (_uiState.value.iban == iban) clearBankName()
        }
    }

    private fun clearErrors() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    private fun trackPasteIfNeeded(newIban: String) {
        // A jump of more than one character counts as a paste. "DE" becoming "DE8937" is tracked,
        // but typing one character is not.
        if (newIban.length > lastIbanText.length) {
            if (newIban.length - lastIbanText.length > 1) {
                analytics.trackPasteIban()
            }
        }
    }

    init {
        // Injection must come first, because initIban and the collector read lateinit repositories
        // that would otherwise throw.
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)
        initIban()
        // Starting the collector after initIban still catches its value, since a StateFlow replays
        // its latest value to new collectors.
        setupIbanValidation()
    }
}
