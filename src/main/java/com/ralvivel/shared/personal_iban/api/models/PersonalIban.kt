/*
 * Holds one personal IBAN with its account and bank details; every text field defaults to an empty
 * string.
 */
package com.ralvivel.shared.personal_iban.api.models

public data class PersonalIban(
    val id: String = "",
    val consumerId: String = "",
    val accountId: String = "",
    val beneficiaryName: String = "",
    val ibanCode: String = "",
    val bic: String = "",
    val bankName: String = "",
    val bankAddress: String = "",
    val status: Status? = null,
) {
    /**
     * A null status means none was given.
     */
    public enum class Status {
        ENABLED,
        IN_PROGRESS,
    }
}
