/*
 * Carries a required resend flag and an optional settlement date, read from resend_available and
 * settlement_date, for a pending verification.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

@Deprecated("use com.ralvivel.shared.profile.api.models.PendingVerification.Payload instead")
data class PendingVerificationPayload(
    @SerializedName("resend_available") val resendAvailable: Boolean,
    @SerializedName("settlement_date") val settlementDate: Date?
) : Serializable
