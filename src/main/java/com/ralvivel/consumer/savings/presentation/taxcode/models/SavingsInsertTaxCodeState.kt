/*
 * Immutable tax code screen state; by default nothing is loading and no warning shows.
 */
package com.ralvivel.consumer.savings.presentation.taxcode.models

data class SavingsInsertTaxCodeState(
    val taxResidencyName: String = "",
    val loading: Boolean = false,
    val showWarning: Boolean = false
)
