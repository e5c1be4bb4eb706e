/*
 * Holds a tax residency country and identification code, both required non-null strings.
 */
package com.ralvivel.shared.savings.api.model

data class TaxInformationRequest(
    val taxResidencyCountry: String,
    val taxIdentificationCode: String
)
