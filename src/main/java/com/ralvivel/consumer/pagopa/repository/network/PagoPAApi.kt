/*
 * Declares the Retrofit call that fetches one page of payment sessions, sending the cursor, page
 * size and an optional status filter as query parameters.
 */
package com.ralvivel.consumer.pagopa.repository.network

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PagoPAApi {

    @GET("/gateway/v3/active/services/me/pagopa/payment_sessions")
    suspend fun pagoPAGetList(
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int?,
        @Query("status") status: String? = null,
    ): GenericListResponse<PagoPaResponse>

}
