/*
 * Collects a tax identification code for the country in the session profile and submits it through
 * the invest repository. After Dagger injection in init, the country name is put into the UI
 * state. User actions arrive through onUser. Contact-us emits a navigation event, while next
 * submits the code, refreshes the profile and emits Success. On error it clears loading and shows
 * a warning. One-off events go through a Channel, so each one reaches a single collector.
 */
package com.ralvivel.consumer.invest.presentation.insert_tax_code

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.insert_tax_code.models.InsertTaxCodeAction
import com.ralvivel.consumer.invest.presentation.insert_tax_code.models.InsertTaxCodeEvent
import com.ralvivel.consumer.invest.presentation.insert_tax_code.models.InsertTaxCodeState
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.TaxInformationRequest
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class InsertTaxCodeViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Lazy, so sessionVariables is read only after injection. A missing profile, address or
     * country gives an empty code.
     */
    private val countryCode by lazy {
        sessionVariables.profile.current?.address?.country.orEmpty()
    }

    private val _uiState = MutableStateFlow(InsertTaxCodeState())
    val uiState: StateFlow<InsertTaxCodeState> = _uiState.asStateFlow()

    private val _events = Channel<InsertTaxCodeEvent>()
    val events: Flow<InsertTaxCodeEvent> = _events.receiveAsFlow()

    init {
        DaggerInvestComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
        // Must come after inject, because reading countryCode earlier would touch the
        // uninitialised lateinit sessionVariables.
        _uiState.update {
            it.copy(taxResidencyName = countryCode.countryName())
        }
    }

    fun onUser(action: InsertTaxCodeAction) {
        when (action) {
            is InsertTaxCodeAction.ContactUsClicked -> {
                run(viewModelScope) {
                    _events.send(InsertTaxCodeEvent.NavigateToContactUs)
                }
            }

            is InsertTaxCodeAction.NextClicked -> verifyTaxCode(action.taxCode)
        }
    }

    private fun verifyTaxCode(taxCode: String) {
        // Success is sent only after both the submit call and the forced profile refresh return.
        // The onError block clears loading and raises the warning instead.
        run(
            viewModelScope,
            action = {
                _uiState.update { it.copy(isLoading = true) }
                investRepository.addTaxInformation(
                    TaxInformationRequest(
                        taxResidencyCountry = countryCode,
                        taxIdentificationCode = taxCode
                    )
                )
                investRepository.getProfile(true)
                _uiState.update { it.copy(isLoading = false) }
                _events.send(InsertTaxCodeEvent.Success)
            },
            onError = {
                _uiState.update { it.copy(isLoading = false, showWarning = true) }
            }
        )
    }
}
