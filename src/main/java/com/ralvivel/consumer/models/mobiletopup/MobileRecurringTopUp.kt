/*
 * Models one recurring mobile top-up read from JSON by Gson, with its receiver and optional
 * frequency, denomination and last payment, and is Serializable so it can pass through Java
 * serialization.
 */
package com.ralvivel.consumer.models.mobiletopup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MobileRecurringTopUp(
    val id: String,
    val status: String,
    @SerializedName("status_detail") val statusDetail: String?,
    val frequency: FrequencyRecurringTopUp? = null,
    val denomination: DenominationRecurringTopUp?,
    val receiver: ReceiverRecurringTopUp,
    @SerializedName("last_payment") val lastPayment: LastPaymentRecurringTopUp? = null
) : Serializable {

    /**
     * These values are plain strings, not enums. PENDING and FAILED each appear under both a
     * STATUS_PAYMENT_ name and a STATE_ name, so the value alone cannot tell the two apart.
     */
    companion object {
        const val STATUS_PAYMENT_DETAIL_PROVIDER_FAILURE = "PROVIDER_FAILURE"
        const val STATUS_PAYMENT_DETAIL_INVALID_DENOMINATION = "INVALID_DENOMINATION"
        const val STATUS_PAYMENT_DETAIL_ERROR = "PAYMENT_ERROR"

        const val STATUS_PAYMENT_DONE = "DONE"
        const val STATUS_PAYMENT_FAILED = "FAILED"
        const val STATUS_PAYMENT_PENDING = "PENDING"

        const val STATUS_VALIDATION_ERROR = "VALIDATION_ERROR"
        const val STATUS_TOO_MANY_TOPUPS_FAILED = "TOO_MANY_TOPUPS_FAILED"

        const val STATE_ACTIVE = "ACTIVE"
        const val STATE_SUSPENDED = "SUSPENDED"
        const val STATE_PENDING = "PENDING"
        const val STATE_FAILED = "FAILED"

        const val RATE_WEEK = "WEEK"
        const val RATE_MONTH = "MONTH"
    }
}
