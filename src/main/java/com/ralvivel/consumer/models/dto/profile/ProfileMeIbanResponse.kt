/*
 * Holds the profile's IBAN record as read by Gson, with pending verifications and mandates wrapped
 * in GenericListResponse, and works out from them whether an incoming-transfer verification is
 * still open.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import java.io.Serializable

/**
 * Most fields are nullable, but verified is not. isVerificationInProgress looks only at the first
 * INCOMING_TRANSFER entry and is false when either list level is missing.
 */
data class ProfileMeIbanResponse(
        val id: String?,
        val iban: String?,
        val verified: Boolean,
        val status: String?,
        val bank: String?,
        val branch: String?,
        @SerializedName("pending_verifications") val pendingVerifications: GenericListResponse<PendingVerification>?,
        val mandates: GenericListResponse<MandatesObject>?
) : Serializable {

    // In progress only while an incoming transfer verification exists and has not been settled yet
    val isVerificationInProgress: Boolean
        get() = pendingVerifications?.data?.firstOrNull { it.type == "INCOMING_TRANSFER" }?.let { it.payload.settlementDate == null } ?: false

    /**
     * Known values of status for callers to compare against.
     */
    companion object {
        const val STATUS_NOT_VALID = "NOT_VALID"
        const val STATUS_VALID = "VALID"
    }
}
