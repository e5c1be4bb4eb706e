/*
 * Describes one reimbursement as it is carried in JSON and read through Gson. Snake_case keys are
 * mapped with SerializedName, and every field is nullable, so an absent key leaves null. The
 * nested Image and PaymentDto types hold its attached pictures and its payment record.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

internal data class FlexbenReimbursementDto(
    val id: String?,
    val status: String?,
    val type: String?,
    val label: String?,
    @SerializedName("requested_amount_unit")
    val requestedAmountUnit: Long?,
    @SerializedName("amount_unit")
    val amountUnit: Long?,
    val currency: String?,
    val payment: PaymentDto?,
    val description: String?,
    val beneficiary: FlexbenBeneficiaryDto?,
    val documents: GenericListResponse<FlexbenDocumentDto>?,
    @SerializedName("insert_date")
    val insertDate: Date? = null,
    @SerializedName("update_date")
    val updateDate: Date? = null,
    val images: List<Image>? = null,
    val version: Long?,
) {
    data class Image(
        val url: String?,
        val width: Int?,
        val height: Int?,
    )

    /**
     * Payment record with its own amount_unit, kept separate from the outer amountUnit and
     * requestedAmountUnit.
     */
    data class PaymentDto(
        val id: String?,
        @SerializedName("amount_unit")
        val amountUnit: Long?,
        @SerializedName("transaction_payment_id")
        val transactionPaymentId: String?,
        @SerializedName("payment_date")
        val paymentDate: Date? = null,
    )
}
