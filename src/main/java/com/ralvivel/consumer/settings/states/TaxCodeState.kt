/*
 * These tax-code states are sealed, so a when over them can be exhaustive. Only Error carries
 * data, a Throwable.
 */
package com.ralvivel.consumer.settings.states

sealed class TaxCodeState {
    object Loading : TaxCodeState()
    data class Error(val error: Throwable) : TaxCodeState()
    object Success : TaxCodeState()
    object ShowFab : TaxCodeState()
    object HideFab : TaxCodeState()
}
