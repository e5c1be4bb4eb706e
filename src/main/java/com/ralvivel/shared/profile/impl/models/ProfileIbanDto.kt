/*
 * Describes one bank account record for Gson, where SerializedName maps snake_case JSON keys onto
 * camelCase properties. Every field is nullable with no default, so code that builds one must pass
 * each argument.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.impl.models.PaginatedListDto

/**
 * Pending verifications and mandates come wrapped in PaginatedListDto rather than plain lists, and
 * the top-up code is a nested object.
 */
internal data class ProfileIbanDto(
    val id: String?,
    val iban: String?,
    val status: String?,
    val active: Boolean?,
    val bank: String?,
    val branch: String?,
    @SerializedName("address_ln1") val addressLine1: String?,
    val city: String?,
    val bic: String?,
    @SerializedName("check_digits") val checkDigits: String?,
    @SerializedName("national_bank_code") val nationalBankCode: String?,
    @SerializedName("branch_code") val branchCode: String?,
    val cin: String?,
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("pending_verifications") val pendingVerifications: PaginatedListDto<PendingVerificationDto>?,
    val mandates: PaginatedListDto<IbanMandateDto>?,
    @SerializedName("inbound_topup_code") val inboundTopUpCode: InboundTopUpCodeDto?,
)
