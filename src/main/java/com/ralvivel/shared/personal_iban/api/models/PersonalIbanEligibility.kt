/*
 * Records a consumer's eligibility for a personal IBAN; status stays null unless set.
 */
package com.ralvivel.shared.personal_iban.api.models

public data class PersonalIbanEligibility(
    val consumerId: String = "",
    val status: Status? = null,
) {
    public enum class Status {
        NOT_ELIGIBLE,
        PENDING,
        ELIGIBLE,
        ISSUED,
    }
}
