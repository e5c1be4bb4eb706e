/*
 * Holds the state of the screen where a user adds an IBAN, and saves it to their profile. Typed
 * and scanned input is normalised into the UI state and pushed into ibanFlow. After a 500 ms
 * pause, that flow re-checks the value and may look up the bank name through the repository.
 * One-off navigation, success and error signals go out through the events channel, while
 * persistent form state lives in uiState. Saving reads the IBAN from uiState, so it sends whatever
 * text was last accepted.
 */
package com.ralvivel.consumer.settings.iban.add

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.IbanContract
import com.ralvivel.consumer.extensions.isValidIban
import com.ralvivel.consumer.models.ProfileIbanRequest
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsAnalytics
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.ui.errors.ApiError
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
import java.util.Locale
import javax.inject.Inject

class AddIbanViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    companion object {
        /**
         * Used when the country prefix has no entry in IbanContract.ibanLen or the input is
         * shorter than two characters.
         */
        private const val DEFAULT_IBAN_LENGTH = 34
        private const val IBAN_DEBOUNCE_TIME_MS = 500L
    }

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var analytics: SettingsAnalytics

    private val _uiState = MutableStateFlow(AddIbanUiState())
    val uiState: StateFlow<AddIbanUiState> = _uiState.asStateFlow()
    
    /**
     * As a rendezvous channel read through receiveAsFlow, each event reaches only one collector,
     * and send suspends until it is received.
     */
    private val _events = Channel<AddIbanEvent>()
    val events: Flow<AddIbanEvent> = _events.receiveAsFlow()

    /**
     * Being a StateFlow, it drops a value equal to the current one, so re-entering the same text
     * starts no new validation. Its initial empty string is itself validated once the debounce
     * elapses.
     */
    private val ibanFlow = MutableStateFlow("")

    init {
        // Injection has to run before setupIbanValidation, because the validation path reads the
        // lateinit repository.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
        setupIbanValidation()
    }

    private fun setupIbanValidation() {
        // Debounce means that for input like "D", "DE", "DE8" typed within 500 ms, only "DE8"
        // reaches handleIbanValidation.
        ibanFlow.asStateFlow()
            .debounce(IBAN_DEBOUNCE_TIME_MS)
            .onEach { iban ->
                handleIbanValidation(iban)
            }
            .launchIn(viewModelScope)
    }

    fun onUser(action: AddIbanAction) {
        when (action) {
            is AddIbanAction.Add -> saveIban()
            is AddIbanAction.Scanned -> handleScannedIban(action.newIban)
            is AddIbanAction.NewIban -> handleNewIban(action.newIban)
            is AddIbanAction.ScanClicked -> {
                analytics.trackIbanResultOk()
                viewModelScope.run {
                    _events.send(AddIbanEvent.NavigateToScan)
                }
            }
            is AddIbanAction.FaqClicked -> {
                viewModelScope.run {
                    _events.send(AddIbanEvent.NavigateToFaq)
                }
            }
            is AddIbanAction.SepaMandateFaqClicked -> {
                viewModelScope.run {
                    _events.send(AddIbanEvent.NavigateToSepaMandate)
                }
            }
            is AddIbanAction.ContactClicked -> {
                viewModelScope.run {
                    _events.send(AddIbanEvent.NavigateToContact)
                }
            }
        }
    }

    private fun saveIban() {
        // The second lambda handles a failure of the first. An ApiError marks the IBAN as
        // rejected, while any other error is forwarded to the view.
        viewModelScope.run({
            _uiState.update { it.copy(isLoading = true) }
            val request = _uiState.value.let {
                ProfileIbanRequest(iban = it.iban, sepaMandateSigned = true)
            }
            val response = repository.setProfileIban(request)
            // The post-signup event fires only when the session profile has no stored IBAN.
            if (sessionVariables.profile.current?.iban?.iban.isNullOrEmpty()) {
                analytics.trackIbanInsertedPostSignup()
            }
            _events.send(
                AddIbanEvent.Success(isVerificationInProgress = response.status != "VALID")
            )
        }, { e ->
            if (e is ApiError) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessageResId = R.string.signup_error_iban_not_valid,
                        enableSaveButton = false
                    )
                }
            } else {
                _uiState.update { it.copy(isLoading = false, enableSaveButton = it.iban.isNotEmpty()) }
                _events.send(AddIbanEvent.ShowError(e))
            }
        })
    }

    private fun handleScannedIban(scannedIban: String?) {
        // Only one leading "IBAN" or "iban" is stripped, so "IBANDE89…" becomes "DE89…". No
        // uppercasing or space removal happens here, and the save button is left for the debounced
        // validation to enable.
        val cleanIban = scannedIban
            ?.removePrefix("IBAN")
            ?.removePrefix("iban") ?: ""
        if (cleanIban.isEmpty()) {
            viewModelScope.run {
                _events.send(AddIbanEvent.ShowError(null))
            }
            return
        }
        _uiState.update {
            it.copy(
                iban = cleanIban,
                ibanMaxLength = getIbanMaxLength(cleanIban),
                bankName = "",
                errorMessageResId = null
            )
        }
        ibanFlow.value = cleanIban
    }

    private fun handleNewIban(newIban: String) {
        // For example, " de89 3704 " becomes "DE893704".
        val newIbanWithoutSpaces = newIban
            .uppercase(Locale.ROOT)
            .replace("\\s".toRegex(), "")
            .trim()
        
        // Early exit if IBAN hasn't changed
        if (newIbanWithoutSpaces == _uiState.value.iban) {
            return
        }
        
        _uiState.update {
            it.copy(
                iban = newIbanWithoutSpaces,
                ibanMaxLength = getIbanMaxLength(newIbanWithoutSpaces),
                bankName = "",
                errorMessageResId = null,
                enableSaveButton = newIbanWithoutSpaces.isNotEmpty()
            )
        }
        ibanFlow.value = newIbanWithoutSpaces
    }

    private fun handleIbanValidation(iban: String) {
        // The save button needs only non-empty text; the stricter isValidIban check below gates
        // just the bank lookup.
        val isValidIban = iban.isNotEmpty()
        _uiState.update {
            it.copy(
                ibanMaxLength = getIbanMaxLength(iban),
                errorMessageResId = null,
                enableSaveButton = isValidIban
            )
        }

        if (iban.isValidIban(false)) {
            viewModelScope.run(
                {
                    _uiState.update { it.copy(isLoading = true) }
                    val response = repository.verifyIban(iban)
                    _uiState.update { 
                        // If the user changed the IBAN while the lookup was running, the stale
                        // bank name is discarded.
                        if (it.iban != iban) return@update it
                        it.copy(
                            isLoading = false,
                            bankName = response.bank ?: ""
                        )
                    }
                },
                { error ->
                    _uiState.update { if (it.iban == iban) it.copy(isLoading = false) else it }
                    Timber.e(error, "Failed to fetch bank name for IBAN")
                }
            )
        } else {
            _uiState.update { it.copy(bankName = "", isLoading = false) }
        }
    }

    private fun getIbanMaxLength(iban: String): Int {
        return if (iban.length >= 2) {
            // The first two characters are the lookup key, so "DE…" uses the "DE" entry, and a
            // code not in the map gets 34.
            IbanContract.ibanLen.getOrDefault(iban.take(2), DEFAULT_IBAN_LENGTH)
        } else {
            DEFAULT_IBAN_LENGTH
        }
    }
}
