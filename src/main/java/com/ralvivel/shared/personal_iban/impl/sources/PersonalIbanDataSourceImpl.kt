/*
 * Implements the data source by forwarding each call directly to the Retrofit API service, with no
 * mapping, caching or error handling. Any exception the service throws propagates to the caller
 * unchanged.
 */
package com.ralvivel.shared.personal_iban.impl.sources

import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.personal_iban.impl.PersonalIbanApiService
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanDto
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanEligibilityDto
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanTermsDto
import javax.inject.Inject

/**
 * Dagger builds this with the service from PersonalIbanApiModule. Because the class is internal,
 * only the bound interface is visible outside this Kotlin module.
 */
internal class PersonalIbanDataSourceImpl @Inject constructor(
    private val api: PersonalIbanApiService
): PersonalIbanDataSource {

    override suspend fun getPersonalIban(): PaginatedList<PersonalIbanDto> {
        return api.getPersonalIban()
    }

    override suspend fun getPersonalIbanEligibility(): PersonalIbanEligibilityDto {
        return api.getPersonalIbanEligibility()
    }

    override suspend fun getPersonalIbanTerms(): PersonalIbanTermsDto {
        return api.getPersonalIbanTerms()
    }

    override suspend fun acceptedTerms(termId: String) {
        // Returning the Unit result of the API call has the same effect as simply calling it.
        return api.acceptedTerms(termId)
    }

    /**
     * Unlike acceptedTerms, this method has no result to pass on, so callers can tell creation
     * succeeded only because no exception was thrown.
     */
    override suspend fun createPersonalIban() {
        // The API result is discarded
        api.createPersonalIban()
    }
}
