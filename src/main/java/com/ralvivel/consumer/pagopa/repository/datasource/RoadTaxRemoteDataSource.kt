/*
 * Declares one suspend list call that reuses the PagoPaResponse item type and the same five
 * nullable filters as the PagoPA list.
 */
package com.ralvivel.consumer.pagopa.repository.datasource

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaResponse

interface RoadTaxRemoteDataSource {
    suspend fun roadTaxGetList(lastId: String?, fromTime: String?, toTime: String?, limit: Int?, status: String?): GenericListResponse<PagoPaResponse>


}
