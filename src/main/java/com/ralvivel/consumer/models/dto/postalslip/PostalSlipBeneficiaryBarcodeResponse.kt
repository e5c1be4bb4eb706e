/*
 * Carries a beneficiary with an amount, currency, and postal slip type and code, mapped by Gson
 * from snake_case keys.
 */
package com.ralvivel.consumer.models.dto.postalslip

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and amountUnit is a Long, so the amount arrives as a whole number.
 */
data class PostalSlipBeneficiaryBarcodeResponse(
        val beneficiary: PostalSlipBeneficiaryResponse? = null,
        @SerializedName("amount_unit") val amountUnit: Long? = null,
        @SerializedName("postal_slip_type") val postalSlipType: String? = null,
        @SerializedName("postal_slip_code") val postalSlipCode: String? = null,
        val currency: String? = null)
