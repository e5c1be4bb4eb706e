/*
 * Gson model of a top-up code: its id, availability and remittance code, plus a nested beneficiary
 * with name, IBAN and BIC.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

data class InboundTopUpCodeDto(
    val id: String?,
    val availability: String?,
    @SerializedName("remittance_code")
    val remittanceCode: String?,
    val beneficiary: BeneficiaryDto?
) {
    data class BeneficiaryDto(
        val name: String?,
        val iban: String?,
        val bic: String?
    )
}
