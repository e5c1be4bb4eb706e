/*
 * Puts the remote personal IBAN endpoints behind suspend functions that hand back raw DTOs rather
 * than domain models.
 */
package com.ralvivel.shared.personal_iban.impl.sources

import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanDto
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanEligibilityDto
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanTermsDto

interface PersonalIbanDataSource {
    /**
     * Returns the IBAN records inside the shared PaginatedList wrapper rather than as a single
     * DTO.
     */
    suspend fun getPersonalIban(): PaginatedList<PersonalIbanDto>
    suspend fun getPersonalIbanEligibility(): PersonalIbanEligibilityDto
    suspend fun getPersonalIbanTerms(): PersonalIbanTermsDto
    /**
     * Returns nothing, so success shows only in the call completing without throwing.
     */
    suspend fun acceptedTerms(termId: String)
    suspend fun createPersonalIban()
}
