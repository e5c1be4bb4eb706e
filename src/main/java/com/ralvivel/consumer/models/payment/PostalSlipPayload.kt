/*
 * Holds one postal slip payment record as an ActorPayload subtype that Gson fills from JSON.
 * @SerializedName maps the snake_case keys onto the properties, and properties without the
 * annotation match keys of their own name. Every property is nullable, so a key absent from the
 * JSON leaves its property null.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse
import java.io.Serializable
import java.util.Date

/**
 * Java serialization writes payer along with everything else, so it succeeds only if
 * PostalSlipClientResponse is also Serializable. The amount fields are Long counts of units, so
 * they hold no fractional part.
 */
data class PostalSlipPayload(
    val id: String?,
    @SerializedName("postal_slip_code")
    val postalSlipCode: String?,
    @SerializedName("postal_slip_type")
    val postalSlipType: String?,
    @SerializedName("beneficiary_name")
    val beneficiaryName: String?,
    @SerializedName("beneficiary_bank_account_number")
    val beneficiaryBankAccountNumber: String?,
    val reason: String?,
    @SerializedName("postal_slip_amount_unit")
    val postalSlipAmountUnit: Long?,
    @SerializedName("fee_amount_unit")
    val feeAmountUnit: Long?,
    @SerializedName("consumer_uid")
    val consumerUid: String?,
    val payer: PostalSlipClientResponse?,
    @SerializedName("paytipper_transaction_id")
    val paytipperTransactionId: String?,
    @SerializedName("paytipper_operation_id")
    val paytipperOperationId: String?,
    @SerializedName("paytipper_postal_slip_id")
    val paytipperPostalSlipId: String?,
    @SerializedName("paytipper_verification_code")
    val paytipperVerificationCode: String?,
    @SerializedName("settlement_date")
    val settlementDate: Date?,
    val status: String?,
    val currency: String?
) : ActorPayload(), Serializable
