/*
 * Holds a beneficiary's name, IBAN and BIC, all non-null and Serializable.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

@Deprecated("use InboundTopUpCode.Beneficiary instead")
data class InboundTopUpBeneficiaryResponse(
    val name: String,
    val iban: String,
    val bic: String
) : Serializable
