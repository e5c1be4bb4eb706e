/*
 * Adds a minimum amount to the fee and maximum; iban defaults to null, so callers may omit it.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class IbanToWalletInvestment(
    val currency: String,
    val availability: String,
    val fee_amount_unit: Long,
    val max_amount_unit: Long,
    val min_amount_unit: Long,
    val iban: IbanInfo? = null
) : Serializable
