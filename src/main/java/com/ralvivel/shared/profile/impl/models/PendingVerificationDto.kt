/*
 * Describes one pending verification by id and type, with a nested payload giving resend
 * availability and a settlement date.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PendingVerificationDto(
    val id: String?,
    val type: String?,
    val payload: PayloadDto?
) {

    data class PayloadDto(
        @SerializedName("resend_available")
        val resendAvailable: Boolean?,
        @SerializedName("settlement_date")
        val settlementDate: Date?
    )
}
