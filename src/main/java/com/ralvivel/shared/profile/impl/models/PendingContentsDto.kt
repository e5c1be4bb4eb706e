/*
 * Carries three nullable counts of pending items: pre-authorized payment tokens, and incoming and
 * outgoing payment requests, each read from its snake_case JSON key.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

data class PendingContentsDto(
    @SerializedName("pending_pre_authorized_payments_tokens")
    val pendingPreAuthorizedPaymentsTokens: Int? = null,
    @SerializedName("pending_payment_requests_in")
    val pendingPaymentRequestsIn: Int? = null,
    @SerializedName("pending_payment_requests_out")
    val pendingPaymentRequestsOut: Int? = null
)
