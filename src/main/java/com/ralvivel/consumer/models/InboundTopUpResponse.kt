/*
 * Holds a top-up's id, availability, remittance code (Gson reads JSON key remittance_code) and
 * beneficiary; only the beneficiary is non-null.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Deprecated("use InboundTopUpCode instead")
data class InboundTopUpResponse(
    val id: String?,
    val availability: String?,
    @SerializedName("remittance_code")
    val remittanceCode: String?,
    val beneficiary: InboundTopUpBeneficiaryResponse
) : Serializable
