/*
 * Implements RoadTaxRemoteDataSource by handing the call straight to ActiveRepository.
 */
package com.ralvivel.consumer.pagopa.repository.datasource

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaResponse
import com.ralvivel.consumer.pagopa.repository.network.RoadTaxApi
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoadTaxRemoteDataSourceImpl @Inject constructor(private val pagoPAApi: RoadTaxApi, private val activeRepository: ActiveRepository) :
    RoadTaxRemoteDataSource {
    override suspend fun roadTaxGetList(lastId: String?, fromTime: String?, toTime: String?, limit: Int?, status: String?): GenericListResponse<PagoPaResponse> {
        // Calls roadTaxGetList rather than pagoPAGetList, so the two data sources share a response
        // type but go through different ActiveRepository calls; the filters pass through
        // unchanged, nulls included.
        return activeRepository.roadTaxGetList(lastId, fromTime, toTime, limit, status)
    }


}
