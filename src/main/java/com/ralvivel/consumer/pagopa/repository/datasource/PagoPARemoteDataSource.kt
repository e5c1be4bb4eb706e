/*
 * Declares suspend calls that fetch a filtered list of PagoPaResponse items or one
 * PagoPaDetailResponse by id; every filter and the id are nullable, so callers may leave any of
 * them out.
 */
package com.ralvivel.consumer.pagopa.repository.datasource

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaDetailResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaResponse

interface PagoPARemoteDataSource {
    suspend fun getPagoPaList(
        lastId: String?,
        fromTime: String?,
        toTime: String?,
        limit: Int?,
        status: String?
    ): GenericListResponse<PagoPaResponse>


    suspend fun getPagoPaDetail(id: String?): PagoPaDetailResponse
}
