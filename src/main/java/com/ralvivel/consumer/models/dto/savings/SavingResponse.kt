/*
 * Describes one saving with its stored and target amounts in integer units of the given currency.
 * amountUnit, currency and targetAmountUnit are non-null, while the other fields may be absent.
 */
package com.ralvivel.consumer.models.dto.savings

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import java.util.Date

data class SavingResponse(
    val id: String?,
    val images: List<ProfilePictureResponse>?,
    val name: String?,
    @SerializedName("customer_id")
    val customerId: String?,
    @SerializedName("amount_unit")
    val amountUnit: Long,
    val currency: String,
    @SerializedName("insert_date")
    val insertDate: Date?,
    @SerializedName("target_amount_unit")
    val targetAmountUnit: Long,
    @SerializedName("qr_code_identifier")
    val qrCodeIdentifier: String?
)
