/*
 * Holds one transaction as Gson reads it from JSON, with SerializedName binding snake_case keys to
 * camelCase properties. The outer class carries amount, currency, status and dates, while nested
 * classes model the images, the payload and the payload's beneficiary.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only id and images are declared non-null; every other property is nullable, so callers must
 * handle missing values.
 */
data class FlexbenTransactionDto(
    val id: String,
    @SerializedName("transaction_payment_id")
    val transactionPaymentId: String?,
    val label: String?,
    val description: String?,
    @SerializedName("operation_direction")
    val operationDirection: String?,
    @SerializedName("amount_unit")
    val amountUnit: Long?,
    val currency: String?,
    val status: String?,
    val images: List<Image>,
    @SerializedName("insert_date")
    val insertDate: Date?,
    @SerializedName("update_date")
    val updateDate: Date?,
    val payload: Payload?,
) {
    data class Image(
        val url: String?,
        val width: Int?,
        val height: Int?
    )

    data class Beneficiary(
        val id: String?,
        val type: String?,
        @SerializedName("fullname")
        val fullName: String?
    )

    /**
     * One flat shape covers credit, pension fund, reimbursement and order details, and nothing
     * here ties which of these fields are filled to the value of type.
     */
    data class Payload(
        val type: String?,
        @SerializedName("credit_id")
        val creditId: String?,
        @SerializedName("credit_idempotent_token")
        val creditToken: String?,
        @SerializedName("pension_fund_id")
        val pensionFundId: String?,
        @SerializedName("pension_fund_name")
        val pensionFundName: String?,
        @SerializedName("expiration_date")
        val expirationDate: Date?,
        @SerializedName("payment_date")
        val paymentDate: Date?,
        val id: String?,
        val beneficiary: Beneficiary?,
        @SerializedName("reimbursement_id")
        val reimbursementId: String?,
        @SerializedName("activity_id")
        val activityId: String?,
        @SerializedName("provider_id")
        val providerId: String?,
        @SerializedName("order_description")
        val orderDescription: String?,
    )
}
