/*
 * Gson shape of one personal IBAN record, with each property read from its snake_case JSON key
 * through @SerializedName.
 */
package com.ralvivel.shared.personal_iban.impl.models

import com.google.gson.annotations.SerializedName

/**
 * Every field except id is declared nullable, so code that reads these values must handle their
 * absence.
 */
data class PersonalIbanDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("consumer_id")
    val consumerId: String?,
    @SerializedName("account_id")
    val accountId: String?,
    @SerializedName("beneficiary_name")
    val beneficiaryName: String?,
    @SerializedName("iban_code")
    val ibanCode: String?,
    @SerializedName("bic")
    val bic: String?,
    @SerializedName("bank_name")
    val bankName: String?,
    @SerializedName("bank_address")
    val bankAddress: String?,
    @SerializedName("status")
    val status: String?
)
