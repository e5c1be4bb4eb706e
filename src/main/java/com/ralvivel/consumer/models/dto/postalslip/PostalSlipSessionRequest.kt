/*
 * Request body for a postal-slip session, written by Gson under the snake_case keys given.
 */
package com.ralvivel.consumer.models.dto.postalslip

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only what they have; Gson leaves null fields out of
 * the JSON unless serializeNulls is enabled.
 */
data class PostalSlipSessionRequest(
    @SerializedName("client_uid")
    val clientUid: String? = null,
    @SerializedName("amount_unit")
    val amountUnit: Long? = null,
    val currency: String? = null,
    val reason: String? = null,
    @SerializedName("postal_slip_type")
    val postalSlipType: String? = null,
    @SerializedName("postal_slip_code")
    val postalSlipCode: String? = null,
    @SerializedName("aux_info_customer_number")
    val auxInfoCustomerNumber: String? = null,
    @SerializedName("aux_info_invoice_number")
    val auxInfoInvoiceNumber: String? = null,
    @SerializedName("beneficiary_bank_account_number")
    val beneficiaryBankAccountNumber: String? = null,
)
