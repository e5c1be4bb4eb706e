/*
 * Holds the eligibility status, terms URL, terms id and loading flag; status defaults to null and
 * both terms strings default to empty.
 */
package com.ralvivel.consumer.settings.personal_iban.models

import com.ralvivel.shared.personal_iban.api.models.PersonalIbanEligibility

data class PersonalIbanEligibilityState(
    val status: PersonalIbanEligibility.Status? = null,
    val termsUrl: String = "",
    val termsId: String = "",
    val isLoading: Boolean = false,
)
