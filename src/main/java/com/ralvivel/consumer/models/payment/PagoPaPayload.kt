/*
 * Describes a PagoPA actor payload read by Gson, which maps snake_case keys such as license_plate
 * onto properties; every field is nullable, including the receipts list.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PagoPaPayload(
    val id: String?,
    val type: String?,
    val name: String?,
    @SerializedName("license_plate") val licensePlate: String?,
    @SerializedName("frame_number") val frameNumber: String?,
    @SerializedName("tax_code_owner") val taxCodeOwner: String?,
    val receipts: List<PagopaReceipt>?
) : ActorPayload(), Serializable
