/*
 * Gson-mapped payment result carrying status, amount, currency, transaction reference, timestamps
 * and the bought product, whose payload may name a pension fund or reimbursement.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.impl.models.ImageDataDto
import java.util.Date

data class FlexbenPaymentResponseDto(
    val id: String?,
    val status: String?,
    val product: ProductDto?,
    @SerializedName("amount_unit")
    val amountUnit: Long?,
    val currency: String?,
    @SerializedName("transaction_payment_id")
    val transactionPaymentId: String?,
    @SerializedName("insert_date")
    val insertDate: Date?,
    @SerializedName("update_date")
    val updateDate: Date?,
) {
    data class ProductDto(
        val id: String?,
        val name: String?,
        val image: ImageDataDto?,
        val payload: ProductPayloadDto?,
    )

    /**
     * Every field is nullable, so either id, both or neither may be present.
     */
    data class ProductPayloadDto(
        @SerializedName("pension_fund_id")
        val pensionFundId: String?,
        @SerializedName("reimbursement_id")
        val reimbursementId: String?,
    )
}
