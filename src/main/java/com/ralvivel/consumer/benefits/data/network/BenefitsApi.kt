/*
 * Declares the Retrofit endpoints for the benefits feature: an affiliate list by type, one
 * affiliate's shops near a location, gift card brands for a country, and two activity feeds. Every
 * call is a suspend function that returns one GenericListResponse page. Paging uses the optional
 * starting_after cursor and limit, which Retrofit leaves out of the URL when they are null.
 */
package com.ralvivel.consumer.benefits.data.network

import com.ralvivel.consumer.benefits.data.models.AffiliateResponseDto
import com.ralvivel.consumer.benefits.data.models.BenefitActivityDto
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.store.StoreDto
import com.ralvivel.consumer.models.giftcards.GiftCardBrand
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface BenefitsApi {
    /**
     * The location travels as two request headers, not as query parameters, and merchantId fills
     * the path segment.
     */
    @GET("/gateway/v3/active/services/me/welfare_fringe/affiliates/{merchant_id}/shops")
    suspend fun getAffiliateShops(
        @Header("x-ralvivel-lat") lat: Double,
        @Header("x-ralvivel-lon") lon: Double,
        @Path("merchant_id") merchantId: String,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int? = null
    ): GenericListResponse<StoreDto>

    @GET("/gateway/v3/active/services/me/welfare_fringe/affiliates")
    suspend fun getAffiliates(
        @Query("type") type: String,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int? = null,
    ): GenericListResponse<AffiliateResponseDto>

    /**
     * service_type is fixed in the URL template, and Retrofit appends the optional paging queries
     * after it.
     */
    @GET("gateway/v3/active/services/me/welfare_fringe/{country}/gift_cards/brands?service_type=GIFT_CARD")
    suspend fun getGiftCardsForBenefits(
        @Path("country") country: String,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int? = null
    ): GenericListResponse<GiftCardBrand>

    /**
     * Credits and meal vouchers use the v3.1 gateway and return the same activity DTO, which the
     * repository tags with a different ActivityType.
     */
    @GET("gateway/v3.1/active/services/me/welfare_fringe/credits")
    suspend fun getFringe(
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int? = null
    ): GenericListResponse<BenefitActivityDto>

    @GET("gateway/v3.1/active/services/me/meal_voucher/vouchers")
    suspend fun getMealVouchersActivities(
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int? = null
    ): GenericListResponse<BenefitActivityDto>
}
