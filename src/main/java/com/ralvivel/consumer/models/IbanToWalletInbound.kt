/*
 * Immutable, Serializable holder of availability, fee and a nullable eligibility configuration.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class IbanToWalletInbound(
    val availability: String,
    val fee_amount_unit: Long,
    val configuration: PersonalIbanEligibility?
) : Serializable
