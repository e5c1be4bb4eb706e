/*
 * Declares the Retrofit gateway calls for fetching pages of services: one for the user's current
 * services and one for their other services. Both take the same country, `starting_after` cursor
 * and limit parameters and return a `PaginatedListDto` of `ServiceDto`.
 */
package com.ralvivel.shared.services.impl

import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.services.impl.models.ServiceDto

import retrofit2.http.GET
import retrofit2.http.Query

internal interface ServicesApiService {

    @GET("gateway/v3/active/services/me/current")
    suspend fun getServices(
        @Query("current_country") country: String?,
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int?,
    ): PaginatedListDto<ServiceDto>

    @GET("gateway/v3/active/services/me/others")
    suspend fun getOtherServices(
        @Query("current_country") country: String?,
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int?,
    ): PaginatedListDto<ServiceDto>
}
