/*
 * Drives a screen where the user enters a tax code, exposing screen state as a StateFlow and
 * one-off signals as a Flow read from a Channel. Construction first injects the repositories
 * through the savings component, then seeds the state with the display name of the profile's
 * country. User actions arrive through onUser: contact-us only emits a navigation event, while
 * next submits the code with that country, refreshes the profile and then signals success.
 */
package com.ralvivel.consumer.savings.presentation.taxcode

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.taxcode.models.SavingsInsertTaxCodeState
import com.ralvivel.consumer.savings.presentation.taxcode.models.SavingsProductsInsertTaxCodeAction
import com.ralvivel.consumer.savings.presentation.taxcode.models.SavingsProductsInsertTaxCodeEvent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.TaxInformationRequest
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class SavingsProductsTaxCodeViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Set by the injection in init; reading any of these three fields before that throws.
     */
    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var savingsRepository: SavingsRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    private val _uiState = MutableStateFlow(
        SavingsInsertTaxCodeState()
    )
    val uiState: StateFlow<SavingsInsertTaxCodeState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<SavingsProductsInsertTaxCodeEvent>()
    val events: Flow<SavingsProductsInsertTaxCodeEvent> = _events.receiveAsFlow()

    /**
     * Resolved once, on first read in init, and kept even after the profile refresh below; it is
     * an empty string when there is no profile, address or country.
     */
    private val countryCode: String by lazy {
        sessionVariables.profile.current?.address?.country ?: ""
    }

    init {
        // Must run before the state update, because countryCode reads the injected
        // sessionVariables.
        DaggerSavingsComponent.factory().create(applicationComponent).inject(this)

        _uiState.update {
            it.copy(
                taxResidencyName = countryCode.countryName()
            )
        }
    }

    fun onUser(action: SavingsProductsInsertTaxCodeAction) {
        when (action) {
            is SavingsProductsInsertTaxCodeAction.ContactUsPressed -> run(viewModelScope) {
                _events.send(SavingsProductsInsertTaxCodeEvent.NavigateToContactUs)
            }
            is SavingsProductsInsertTaxCodeAction.NextPressed -> verifyIban(action.taxCode)
        }
    }

    /**
     * The tax code is sent as given, with no checks, and countryCode may be empty.
     */
    private fun verifyIban(taxCode: String) {
        run(
            viewModelScope,
            {
                _uiState.update { it.copy(loading = true) }
                // Success is sent only after both this call and the profile refresh complete. A
                // failure in either clears loading and shows the warning instead.
                savingsRepository.addTaxInformation(TaxInformationRequest(countryCode, taxCode))
                // Refresh the cached profile so the new tax information is picked up
                activeRepository.getProfileMe(true)
                _uiState.update { it.copy(loading = false) }
                // Loading is cleared before this send, which may suspend until the event is
                // collected.
                _events.send(SavingsProductsInsertTaxCodeEvent.Success)
            },
            { _: Throwable ->
                _uiState.update { it.copy(loading = false, showWarning = true) }
            }
        )

    }
}
