/*
 * Top-up code with its beneficiary's name, IBAN and BIC. All fields default, so both classes build
 * without arguments.
 */
package com.ralvivel.shared.profile.api.models

data class InboundTopUpCode(
    val id: String = "",
    val availability: String = "",
    val remittanceCode: String = "",
    val beneficiary: Beneficiary = Beneficiary()
) {
    data class Beneficiary(
        val name: String = "",
        val iban: String = "",
        val bic: String = ""
    )
}
