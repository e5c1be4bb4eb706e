/*
 * Describes one amount in a currency, with flags for how it is offered and shown.
 */
package com.ralvivel.consumer.models.denominations

import java.io.Serializable

/**
 * The selected, isEnabled and isExtraButton flags are var constructor properties, so changing one
 * also changes equals and hashCode.
 */
data class DenominationItem(
    val id: String,
    val amount: Long,
    val currency: String,
    val description: String? = null ,
    val buyNow: Boolean = false,
    var isExtraButton: Boolean = false,
    val listable: Boolean = false,
    var selected: Boolean = false,
    var isEnabled: Boolean = true
): Serializable
