/*
 * Publishes the mandates of an IBAN, passed in through saved state, as a read-only StateFlow of
 * SepaMandatesState. The list is set once, during construction, and nothing in this class changes
 * it afterwards.
 */
package com.ralvivel.consumer.settings.iban.mandates

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.customer.appbase.di.ApplicationComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SepaMandatesViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    private val _uiState = MutableStateFlow(SepaMandatesState())
    val uiState: StateFlow<SepaMandatesState> = _uiState.asStateFlow()

    /**
     * Read under the key "IBAN"; this is null when the key is absent.
     */
    private val iban: MultiIbanResponse? = savedStateHandle.get<MultiIbanResponse>("IBAN")

    init {
        // A missing IBAN, mandates object or data list all leave the list empty.
        _uiState.update { it.copy(mandates = iban?.mandates?.data ?: emptyList()) }
    }

}
