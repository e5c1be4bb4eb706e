package com.ralvivel.shared.personal_iban.api

import com.ralvivel.shared.personal_iban.api.models.PersonalIban
import com.ralvivel.shared.personal_iban.api.models.PersonalIbanEligibility
import com.ralvivel.shared.personal_iban.api.models.PersonalIbanTerms

/**
 * Every call suspends, so it must run inside a coroutine. createPersonalIban returns nothing; read
 * the new IBAN back through getPersonalIban or getPersonalIbans.
 */
public interface PersonalIbanRepository {
    /**
     * Gets the personal IBAN
     */
    public suspend fun getPersonalIban(): PersonalIban?

    /**
     * Gets the eligibility status for a personal IBAN
     */
    public suspend fun getPersonalIbanEligibility(): PersonalIbanEligibility

    /**
     * Creates a personal IBAN
     */
    public suspend fun createPersonalIban()

    /**
     * Gets the list of personal IBANs
     */
    public suspend fun getPersonalIbans(): List<PersonalIban>

    /**
     * Gets the terms to accept to create a personal IBAN
     */
    public suspend fun getPersonalIbanTerms(): PersonalIbanTerms

    /**
     * Accepts the terms with the given ID
     */
    public suspend fun acceptedTerms(termId: String)
}
