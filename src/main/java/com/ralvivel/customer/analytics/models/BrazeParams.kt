package com.ralvivel.customer.analytics.models

/**
 * Additional data that can be included in a Braze event
 */
data class BrazeParams(
    val amountUnit: Long? = null,
    val currency: String? = null,
)
