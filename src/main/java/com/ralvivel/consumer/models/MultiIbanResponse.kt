/*
 * Holds one IBAN entry parsed from JSON, with Gson names for the snake_case keys, and derives two
 * flags from its nested lists on every read.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.profile.MandatesObject
import com.ralvivel.consumer.models.dto.profile.PendingVerification
import java.io.Serializable

@Deprecated("use ProfileIban instead")
data class MultiIbanResponse(
    val id: String? = "",
    val iban: String? = null,
    val status: String? = null,
    val active: Boolean = false,
    val bank: String? = null,
    val branch: String? = null,
    @SerializedName("pending_verifications") val pendingVerifications: GenericListResponse<PendingVerification>?,
    val mandates: GenericListResponse<MandatesObject>? = null,
    @SerializedName("inbound_topup_code") val inboundTopUpCode: InboundTopUpResponse? = null
) : Serializable {

    /**
     * False when pendingVerifications or its data is null; otherwise true only if isNotNullOrEmpty
     * reports that the list has entries.
     */
    val hasPendingVerifications: Boolean get() = if (pendingVerifications?.data?.let { it.isNotNullOrEmpty() } == true) true else false

    /**
     * An exact, case-sensitive match on "PENDING"; a null mandates object or data list gives
     * false.
     */
    val hasPendingMandates: Boolean get() = if (mandates?.data?.any { it.status == "PENDING" } == true) true else false

    companion object {
        const val STATUS_AVAILABLE = "AVAILABLE"
    }

}
