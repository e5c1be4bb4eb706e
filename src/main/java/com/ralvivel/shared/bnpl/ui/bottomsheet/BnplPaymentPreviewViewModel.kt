/*
 * Builds the preview sheet state once, during construction, from arguments stored in the saved
 * state handle, and exposes it as a read-only flow. The installment list arrives as a JSON string
 * and is decoded into models. The URLs and the three flags fall back to empty text or false when
 * their keys are missing.
 */
package com.ralvivel.shared.bnpl.ui.bottomsheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.ralvivel.shared.bnpl.ui.models.InstallmentData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

class BnplPaymentPreviewViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _uiState = MutableStateFlow(BnplPaymentPreviewState())
    val uiState: StateFlow<BnplPaymentPreviewState> = _uiState.asStateFlow()

    init {
        val installmentDataJson = savedStateHandle.get<String>("INSTALMENT_DATA")
        val installmentData = installmentDataJson?.let {
            // A missing key leaves the list null, but a present, malformed string throws from the
            // decoder and fails construction.
            Json.decodeFromString<List<InstallmentData>>(it)
        }
        val termsUrl = savedStateHandle.get<String>("TERMS_URL").orEmpty()
        val policyUrl = savedStateHandle.get<String>("POLICY_URL").orEmpty()
        val withPoints = savedStateHandle.get<Boolean>("WITH_POINTS") ?: false
        val withWelfare = savedStateHandle.get<Boolean>("WITH_WELFARE") ?: false
        val withMealVoucher = savedStateHandle.get<Boolean>("WITH_MEAL_VOUCHER") ?: false

        _uiState.update { state ->
            state.copy(
                installmentData = installmentData,
                termsUrl = termsUrl,
                policyUrl = policyUrl,
                withPoints = withPoints,
                withWelfare = withWelfare,
                withMealVoucher = withMealVoucher
            )
        }
    }
}
