/*
 * Declares the Retrofit endpoints for listing active shops around a position and fetching one shop
 * by id; both suspend and return DTOs that StoreRepositoryImpl converts to entities.
 */
package com.ralvivel.consumer.stores.data

import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.store.StoreDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface StoreApiService {

    /**
     * The paging cursors and limit default to null, and Retrofit leaves null query parameters out
     * of the URL.
     */
    @GET("gateway/v3/active/shops")
    suspend fun getStores(
        @Header("x-ralvivel-lat") lat: Double,
        @Header("x-ralvivel-lon") lon: Double,
        @Header("x-ralvivel-rlat") realLat: Double?,
        @Header("x-ralvivel-rlon") realLon: Double?,
        @Query("starting_after") startingAfter: String? = null,
        @Query("ending_before") endingBefore: String? = null,
        @Query("limit") limit: Int? = null,
    ): GenericListResponse<StoreDto>

    /**
     * language falls back to LocaleUtils when the caller passes none.
     */
    @GET("gateway/v3/active/shops/{shop_id}")
    suspend fun getShopById(
        @Path("shop_id") shopId: String,
        @Query("language") language: String = LocaleUtils.getLanguageIso6391(),
    ): StoreDto
}
