/*
 * Holds a causale string with optional amount_unit and currency, serializable whole.
 */
package com.ralvivel.consumer.models.pagopa

import java.io.Serializable

data class PagopaCausale(
    val causale: String,
    val amount_unit: Long?,
    val currency: String?
) : Serializable
