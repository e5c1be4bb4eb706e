/*
 * Holds one postal slip payment session read from JSON by Gson, mapping snake_case keys through
 * @SerializedName. Every field is nullable with a null default, so absent keys stay null. The
 * status field is a plain string checked against nothing here.
 */
package com.ralvivel.consumer.models.dto.postalslip

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Java serialization of an instance fails unless payer and auxInfo, when non-null, are
 * Serializable too.
 */
data class PostalSlipSessionResponse(

        val id: String? = null,
        @SerializedName("consumer_uid")
        val consumerUid: String? = null,

        @SerializedName("postal_slip_code")
        val postalSlipCode: String? = null,
        @SerializedName("postal_slip_type")
        val postalSlipType: String? = null,

        @SerializedName("beneficiary_name")
        val beneficiaryName: String? = null,
        @SerializedName("beneficiary_bank_account_number")
        val beneficiaryBankAccountNumber: String? = null,

        val payer: PostalSlipClientResponse? = null,
        @SerializedName("aux_info")
        val auxInfo: AuxInfo? = null,

        val reason: String? = null,

        @SerializedName("postal_slip_amount_unit")
        val postalSlipAmountUnit: Long? = null,
        @SerializedName("fee_amount_unit")
        val feeAmountUnit: Long? = null,

        @SerializedName("paytipper_transaction_id")
        val paytipperTransactionId: String? = null,
        @SerializedName("paytipper_operation_id")
        val paytipperOperationId: String? = null,
        @SerializedName("paytipper_postalSlip_id")
        val paytipperPostalSlipId: String? = null,
        @SerializedName("paytipper_verification_code")
        val paytipperVerificationCode: String? = null,
        @SerializedName("settlement_date")
        val settlementDate: Date? = null,

        val status: String? = null,
        val currency: String? = null

) : Serializable {
    /**
     * These are the expected status strings, but an unlisted status is kept unchanged.
     */
    companion object {
        const val STATE_PENDING = "PENDING"
        const val STATE_COMPILED = "COMPILED"
        const val STATE_PAYED = "PAYED"
        const val STATE_FAILED = "FAILED"
        const val STATE_DONE = "DONE"
    }
}
