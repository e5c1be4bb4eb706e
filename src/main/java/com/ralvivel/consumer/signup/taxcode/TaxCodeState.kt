/*
 * Sealed states for the tax code step; an exhaustive when over TaxCodeState must cover all five.
 */
package com.ralvivel.consumer.signup.taxcode

sealed interface TaxCodeState {
    data object Success : TaxCodeState
    data class Fab(val isValid: Boolean) : TaxCodeState
    data object Loading : TaxCodeState
    /**
     * Defaults to null, so an Error can be built without a cause.
     */
    data class Error(val error: Throwable? = null) : TaxCodeState
    data class ResumeTaxCode(val taxCode: String) : TaxCodeState
}
