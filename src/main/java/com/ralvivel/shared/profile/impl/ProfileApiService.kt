/*
 * Declares the Retrofit endpoints behind the profile feature: the current profile, IBAN listing,
 * mandates, deletion and change, personal data updates, identity document extractions, account
 * statements and reviews. Retrofit generates the implementation. Each suspend method returns the
 * decoded body and throws on a non-2xx status, except deleteIban, which hands back the raw
 * Response. Listing endpoints return PaginatedListDto and take cursor paging through limit and
 * starting_after.
 */
package com.ralvivel.shared.profile.impl

import com.ralvivel.consumer.models.ChangeIbanRequestBody
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.MandatesRequestBody
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.profile.impl.models.AccountStatementDto
import com.ralvivel.shared.profile.impl.models.AccountStatementRequest
import com.ralvivel.shared.profile.impl.models.IbanMandateDto
import com.ralvivel.shared.profile.impl.models.IdentityDocumentExtractionDto
import com.ralvivel.shared.profile.impl.models.ProfileDataDto
import com.ralvivel.shared.profile.impl.models.ProfileDto
import com.ralvivel.shared.profile.impl.models.ProfileIbanDto
import com.ralvivel.shared.profile.impl.models.ProfileReviewDto
import com.ralvivel.shared.profile.impl.models.ProfileReviewUpdateRequestDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ProfileApiService {

    /**
     * Default arguments send required-actions version V4 and the language from LocaleUtils, so
     * callers can omit both headers. The language default is evaluated on every call.
     */
    @GET("gateway/v3.2/active/profiles/me")
    suspend fun getProfile(
        @Header("x-ralvivel-required-actions-version") requiredActionsVersion: String = "V4",
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391(),
    ): ProfileDto

    /**
     * Retrofit omits null query values, so the first page sends neither parameter; pass an id from
     * the previous page as startingAfter to continue.
     */
    @GET("gateway/v3/active/profiles/{id}/ibans")
    suspend fun getIbanList(
        @Path("id") id: String,
        @Query("limit") limit: Int? = null,
        @Query("starting_after") startingAfter: String? = null,
    ): PaginatedListDto<ProfileIbanDto>

    @POST("gateway/v3/active/profiles/{id}/ibans/{iban_id}/mandates")
    suspend fun requestMandates(
        @Path("id") id: String,
        @Path("iban_id") ibanId: String,
        @Body request: MandatesRequestBody,
    ): IbanMandateDto

    /**
     * Because the return type is Response, an HTTP error status does not throw, so the caller must
     * check isSuccessful. Network failures still throw.
     */
    @DELETE("gateway/v3/active/profiles/{id}/ibans/{iban_id}")
    suspend fun deleteIban(
        @Path("id") id: String,
        @Path("iban_id") ibanId: String,
    ): Response<Unit>

    /**
     * The PATCH answers with a page of IBANs rather than the single changed one.
     */
    @PATCH("gateway/v3/active/profiles/{id}/ibans/{iban_id}")
    suspend fun changeIban(
        @Path("id") id: String,
        @Path("iban_id") ibanId: String,
        @Body request: ChangeIbanRequestBody,
    ): PaginatedListDto<ProfileIbanDto>

    /**
     * Retrofit drops null header values, so the coordinate headers are sent only when known. With
     * no return type, success simply means no exception was thrown.
     */
    @PATCH("gateway/v3/active/profiles/{consumer_id}/personal_data")
    suspend fun updatePersonalData(
        @Header("x-ralvivel-rlat") realLat: Double?,
        @Header("x-ralvivel-rlon") realLon: Double?,
        @Path("consumer_id") userId: String,
        @Body profileData: ProfileDataDto,
    )

    /**
     * Fetches the identity document extractions for a user
     * @param userId the user consumer id
     * @param startingAfter the last identity document extraction id (used to request next paging)
     * @param limit the page size
     */
    @GET("gateway/v3/active/profiles/{consumer_id}/identity_document_extractions")
    suspend fun getIdentityDocumentExtractions(
        @Path("consumer_id") userId: String,
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int?,
    ): PaginatedListDto<IdentityDocumentExtractionDto>

    /**
     * Unlike the earlier endpoints, these paths start with a slash, so Retrofit resolves them from
     * the host root instead of appending them to the base URL's path.
     */
    @POST("/gateway/v3/active/services/me/account_statements")
    suspend fun createAccountStatement(@Body params: AccountStatementRequest): AccountStatementDto

    @GET("/gateway/v3/active/services/me/account_statements/{id}")
    suspend fun getAccountStatement(@Path("id") id: String): AccountStatementDto

    /**
     * No limit or cursor is sent, so this returns only the page the server gives by default.
     */
    @GET("/gateway/v3/active/profiles/{id}/reviews")
    suspend fun getProfileReviews(@Path("id") consumerUid: String): PaginatedListDto<ProfileReviewDto>

    @PATCH("/gateway/v3/active/profiles/{id}/reviews/{review_id}")
    suspend fun updateProfileReviews(
        @Path("id") consumerUid: String,
        @Path("review_id") reviewId: String,
        @Body requestBody: ProfileReviewUpdateRequestDto
    ): ProfileReviewDto
}
