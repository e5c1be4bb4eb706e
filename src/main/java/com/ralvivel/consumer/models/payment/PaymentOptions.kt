/*
 * Mutable, Java-serializable holder for a single payment's amount, currency, transaction id,
 * status and acceptance flags; nearly every field has a default, so callers can build it empty and
 * fill it in afterwards.
 */
package com.ralvivel.consumer.models.payment

import java.io.Serializable

/**
 * The nullable Boolean flags default to null, which a caller can tell apart from an explicit
 * false.
 */
data class PaymentOptions(
    var amountCent: Long = 0,
    var amountDecimalPosition: Int = 0,
    val amountLocked: Boolean = false,
    var currency: String = "EUR",
    var transactionId: String = "",
    var comment: String? = null,
    var status: String = "",
    val useFixedDenominations: Boolean = false,
    val redirectUrl: String? = null,
    var availabilityOverride: Boolean? = null,
    var requestedAmount: Long? = null,
    var isForbiddenForUnderage: Boolean? = null,
    var acceptMealVoucher: Boolean? = null,
    var acceptWelfareFringe: Boolean? = null,
    var acceptBnpl: Boolean? = null
) : Serializable
