/*
 * Holds the tax code screen's render state; every field starts empty or false by default.
 */
package com.ralvivel.consumer.invest.presentation.insert_tax_code.models

data class InsertTaxCodeState(
    val taxResidencyName: String = "",
    val showWarning: Boolean = false,
    val isLoading: Boolean = false,
    val hasMandatoryFields: Boolean = false,
)
