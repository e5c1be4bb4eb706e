/*
 * Serializable charge record holding Long unit amounts and a plain String status, with several
 * nullable fields.
 */
package com.ralvivel.consumer.models

import com.ralvivel.consumer.models.payment.Actor
import java.io.Serializable

/**
 * requested_amount_unit defaults to null when the constructor omits it.
 */
data class ChargeResponse(
    val id: String,
    val description: String?,
    val amount_unit: Long,
    val currency: String,
    val status: String,
    val action_reason: String?,
    val actor: Actor?,
    val comment: String?,
    val requested_amount_unit: Long? = null
) : Serializable {
    /**
     * Three status strings kept as compile-time constants, usable in when branches.
     */
    companion object {
        const val STATUS_SUCCESS = "SUCCESS"
        const val STATUS_FAILURE = "FAILURE"
        const val STATUS_REQUIRED = "REQUIRED"
    }
}
