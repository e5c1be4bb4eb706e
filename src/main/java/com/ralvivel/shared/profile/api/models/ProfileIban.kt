/*
 * Holds one IBAN record with its bank details, a nullable status, paginated pending verifications
 * and mandates, and an inbound top-up code. Every field has a default, so an empty instance can be
 * built.
 */
package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.core.api.models.PaginatedList

data class ProfileIban(
    val id: String = "",
    val iban: String = "",
    val status: Status? = null,
    val active: Boolean = false,
    val bank: String = "",
    val branch: String = "",
    val addressLine1: String = "",
    val city: String = "",
    val bic: String = "",
    val checkDigits: String = "",
    val nationalBankCode: String = "",
    val branchCode: String = "",
    val cin: String = "",
    val accountNumber: String = "",
    val pendingVerifications: PaginatedList<PendingVerification> = PaginatedList(),
    val mandates: PaginatedList<IbanMandate> = PaginatedList(),
    val inboundTopUpCode: InboundTopUpCode = InboundTopUpCode()
) {
    /**
     * Reads only the wrapper's data list, so an empty list gives false.
     */
    val hasPendingVerifications: Boolean
        get() = pendingVerifications.data.isNotEmpty()

    /**
     * True when any listed mandate has PENDING status; an empty list gives false.
     */
    val hasPendingMandates: Boolean
        get() = mandates.data.any { it.status == IbanMandate.Status.PENDING }

    enum class Status {
        VALID,
        VALIDATION,
        PENDING,
        NOT_VALID,
        ERROR,
        VALIDATION_EXPIRED
    }
}
