/*
 * Carries a tax residency country and a tax identification code, both required non-null strings.
 */
package com.ralvivel.consumer.shared.invest.api.model

data class TaxInformationRequest(
    val taxResidencyCountry: String,
    val taxIdentificationCode: String
)
