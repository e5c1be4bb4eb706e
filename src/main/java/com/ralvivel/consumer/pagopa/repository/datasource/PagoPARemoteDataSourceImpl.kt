/*
 * Implements PagoPARemoteDataSource by forwarding each call unchanged to ActiveRepository, so
 * results, thrown errors and suspension all come from there.
 */
package com.ralvivel.consumer.pagopa.repository.datasource

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaDetailResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaResponse
import com.ralvivel.consumer.pagopa.repository.network.PagoPAApi
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PagoPARemoteDataSourceImpl @Inject constructor(private val pagoPAApi: PagoPAApi, private val activeRepository: ActiveRepository) :
    PagoPARemoteDataSource {

    override suspend fun getPagoPaList(lastId: String?, fromTime: String?, toTime: String?, limit: Int?, status: String?): GenericListResponse<PagoPaResponse> {
        // All five filters, nulls included, pass through in the same order; no defaults or
        // validation are applied here.
        return activeRepository.pagoPAGetList(lastId, fromTime, toTime, limit, status)
    }

    override suspend fun getPagoPaDetail(id: String?): PagoPaDetailResponse {
        // A null id is forwarded as is.
        return activeRepository.getPagoPaDetail(id)
    }


}
