/*
 * Declares the Retrofit endpoints for the current profile's personal IBANs. They cover
 * eligibility, listing, terms, accepting a term and creating an IBAN. Each is a suspend call whose
 * response body is converted into the declared DTO type. A non-success HTTP status is raised as an
 * exception.
 */
package com.ralvivel.shared.personal_iban.impl

import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanDto
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanEligibilityDto
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanTermsDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface PersonalIbanApiService {

    @GET("gateway/v3/active/profiles/me/personal_ibans/eligibility")
    suspend fun getPersonalIbanEligibility(): PersonalIbanEligibilityDto

    /**
     * Returns a paginated wrapper whose data list the repository reads, either in full or only its
     * first entry.
     */
    @GET("gateway/v3/active/profiles/me/personal_ibans")
    suspend fun getPersonalIban(
    ): PaginatedList<PersonalIbanDto>

    @GET("gateway/v3/active/profiles/me/personal_ibans/terms")
    suspend fun getPersonalIbanTerms(
    ): PersonalIbanTermsDto

    /**
     * Puts termId into the term_id path segment. There is no return type, so success shows only as
     * the absence of an exception.
     */
    @PUT("/gateway/v3/active/profiles/me/personal_ibans/terms/{term_id}/accept")
    suspend fun acceptedTerms(
        @Path("term_id") termId: String
    )

    @POST("gateway/v3/active/profiles/me/personal_ibans")
    suspend fun createPersonalIban(): PersonalIbanDto
}
