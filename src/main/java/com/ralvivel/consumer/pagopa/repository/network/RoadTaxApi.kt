/*
 * Declares a Retrofit call to the same payment sessions endpoint as PagoPAApi. Besides the cursor,
 * limit and status, it takes an optional kind query parameter.
 */
package com.ralvivel.consumer.pagopa.repository.network

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface RoadTaxApi {
    @GET("/gateway/v3/active/services/me/pagopa/payment_sessions")
    suspend fun roadTaxGetList(
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int?,
        @Query("status") status: String? = null,
        @Query("kind") kind: String? = null,
    ): GenericListResponse<PagoPaResponse>
}
