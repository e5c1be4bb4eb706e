/*
 * Holds three nullable counts of pending items: pre-authorized payment tokens, and incoming and
 * outgoing payment requests, each read from its snake_case JSON key.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PendingContents(
    @SerializedName("pending_pre_authorized_payments_tokens") val pendingPreAuthorizedPaymentsTokens: Int?,
    @SerializedName("pending_payment_requests_in") val pendingPaymentRequestsIn: Int?,
    @SerializedName("pending_payment_requests_out") val pendingPaymentRequestsOut: Int?
) : Serializable
