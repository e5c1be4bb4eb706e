/*
 * Wraps a personal IBAN eligibility state that Gson reads from the personal_iban_eligibility key,
 * defaulting to NOT_ELIGIBLE when the constructor gets no value.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class PersonalIbanEligibility(@SerializedName("personal_iban_eligibility") val personalIbanEligibility: String? = NOT_ELIGIBLE) {

    companion object {
        const val NOT_ELIGIBLE = "NOT_ELIGIBLE"
        const val PENDING = "PENDING"
        const val ELIGIBLE = "ELIGIBLE"
        const val ISSUED = "ISSUED"
    }

    /**
     * True only for ISSUED, so ELIGIBLE, PENDING or null give false.
     */
    fun isPersonalIbanAlreadyActive() = personalIbanEligibility == ISSUED

}
