/*
 * Holds availability, fee and maximum amount only, with an optional IBAN that defaults to null.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class IbanToWalletStandard(
    val availability: String,
    val fee_amount_unit: Long,
    val max_amount_unit: Long,
    val iban: IbanInfo? = null
) : Serializable
