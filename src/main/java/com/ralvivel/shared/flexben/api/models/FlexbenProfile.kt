/*
 * Models a flexible-benefit profile holding enrolment status, tax code match result and credit,
 * each nullable and defaulting to null.
 */
package com.ralvivel.shared.flexben.api.models

data class FlexbenProfile(
    val status: Status? = null,
    val taxCodeStatus: TaxCodeStatus? = null,
    val credit: FlexbenCredit? = null
) {
    enum class Status {
        ENROLLED,
        NOT_ENROLLED
    }

    enum class TaxCodeStatus {
        MATCH,
        MISMATCH
    }
}
