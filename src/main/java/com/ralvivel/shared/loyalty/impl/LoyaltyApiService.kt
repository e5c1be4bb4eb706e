/*
 * Declares the loyalty backend endpoints as Retrofit suspend functions. Retrofit builds each
 * request from the annotations and parses the response into the returned DTO, or discards it for
 * functions with no return type. Most routes use the literal me profile segment, while
 * signDocument takes the profile id as a path parameter.
 */
package com.ralvivel.shared.loyalty.impl

import com.ralvivel.consumer.loyalty.data.model.BudgetBonusDto
import com.ralvivel.consumer.models.dto.loyalty.LoyaltyLevelDto
import com.ralvivel.consumer.models.dto.loyalty.LoyaltyMovementDto
import com.ralvivel.consumer.models.dto.loyalty.PrizeToClaimDto
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.loyalty.api.models.PrizeStatusEnum
import com.ralvivel.shared.loyalty.impl.models.BonusActivateRequestDto
import com.ralvivel.shared.loyalty.impl.models.ConsumerActivityDto
import com.ralvivel.shared.loyalty.impl.models.DocTemplateDto
import com.ralvivel.shared.loyalty.impl.models.LoyaltyHomeDto
import com.ralvivel.shared.loyalty.impl.models.LoyaltySignRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api for loyalty features
 */
internal interface LoyaltyApiService {

    /**
     * Sends the response-type header as NORMAL unless the caller passes another value.
     */
    @GET("gateway/v3.1/active/profiles/me/loyalty/levels")
    suspend fun getLevels(
        @Header("x-ralvivel-response-type") responseType: String = "NORMAL"
    ): PaginatedListDto<LoyaltyLevelDto>

    /**
     * Retrofit resolves paths that begin with a slash from the host root rather than appending
     * them to the base URL's path. That applies here and to the document template and sign routes.
     */
    @GET("/gateway/v3/active/profiles/me/loyalty/homepage")
    suspend fun getLoyaltyServices(): LoyaltyHomeDto

    /**
     * Defaults to fetching only UNCLAIMED prizes.
     */
    @GET("gateway/v3.1/active/profiles/me/loyalty/consumer_prizes")
    suspend fun getConsumerPrizes(
        @Query("status") status: PrizeStatusEnum = PrizeStatusEnum.UNCLAIMED
    ): PaginatedListDto<PrizeToClaimDto>

    /**
     * Retrofit leaves out any query parameter whose value is null, so passing null for both sends
     * the request with no cursor and no limit.
     */
    @GET("gateway/v3/active/profiles/me/loyalty/movements")
    suspend fun getLoyaltyMovements(
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int?
    ): PaginatedListDto<LoyaltyMovementDto>

    /**
     * Returns nothing, and a non-2xx response surfaces as an exception from the suspend call.
     */
    @POST("gateway/v3.1/active/profiles/me/loyalty/consumer_prizes/{consumer_prize_uid}/claim")
    suspend fun claimPrize(
        @Path("consumer_prize_uid") id: String
    )

    @GET("gateway/v3/active/profiles/me/loyalty/budget_bonuses")
    suspend fun getBudgetBonuses(
        @Query("period") period: String
    ): PaginatedListDto<BudgetBonusDto>

    @POST("gateway/v3.1/active/profiles/me/loyalty/bonus/activate")
    suspend fun bonusActivate(
        @Body request: BonusActivateRequestDto
    )

    @GET("/gateway/v3/active/profiles/me/loyalty/document_templates")
    suspend fun getDocumentTemplateId(
        @Query("type") type: String,
        @Query("language") language: String,
    ) : DocTemplateDto

    /**
     * Takes no paging parameters, unlike the movements call.
     */
    @GET("gateway/v3/active/profiles/me/loyalty/consumer_activities")
    suspend fun getConsumerActivities(): PaginatedListDto<ConsumerActivityDto>

    @POST("/gateway/v3/active/profiles/{id}/loyalty/sign")
    suspend fun signDocument(
        @Path("id") consumerUid: String,
        @Body loyaltySignRequest: LoyaltySignRequest
    )

}
