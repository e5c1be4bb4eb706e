/*
 * Request body for creating a reimbursement: its type, the requested amount as a Long unit count,
 * an optional payment date and the beneficiary.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName

import java.util.Date

internal data class ReimbursementRequestDto(
    @SerializedName("type_id") val typeId: String,
    @SerializedName("requested_amount_unit") val requestedAmountUnit: Long,
    @SerializedName("payment_date")
    val paymentDate: Date?,
    val beneficiary: Beneficiary
) {
    data class Beneficiary(
        val id: String?,
        val type: Type
    )

    /**
     * Gson writes these constants by name, as SELF or BENEFICIARY.
     */
    enum class Type {
        SELF, BENEFICIARY
    }
}
