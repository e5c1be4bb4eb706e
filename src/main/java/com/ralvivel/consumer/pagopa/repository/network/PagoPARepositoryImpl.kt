/*
 * Fetches one page of payment sessions through the remote data source and maps it to entities.
 * Dates and status are turned into strings first. The caller gets back the mapped list, the
 * server's has-more flag and a cursor for the next request.
 */
package com.ralvivel.consumer.pagopa.repository.network

import com.ralvivel.consumer.models.pagopa.entity.PagoPAEntity
import com.ralvivel.consumer.pagopa.repository.datasource.PagoPARemoteDataSource
import com.ralvivel.consumer.pagopa.repository.mapper.PagoPAMapper
import com.ralvivel.consumer.pagopa.repository.mapper.PagoPAPaymentMapper
import com.ralvivel.consumer.pagopa.repository.mapper.PagoPAReceiverMapper
import com.ralvivel.customer.utils.format
import java.util.Date
import javax.inject.Singleton

@Singleton
class PagoPARepositoryImpl(
    private val pagoPARemoteDataSource: PagoPARemoteDataSource
) : PagoPARepository {

    override suspend fun getPagoPaList(
        lastId: String?,
        fromTime: Date?,
        toTime: Date?,
        limit: Int?,
        status: PagoPAEntity.Status?
    ): Triple<List<PagoPAEntity>, Boolean, String?> {
        // Null dates and status stay null, so no string is built for them.
        val from = fromTime?.format()
        val to = toTime?.format()
        val filterStatus = status?.value
        val data = pagoPARemoteDataSource.getPagoPaList(lastId, from, to, limit, filterStatus)
        // data.data must be non-null; a response without it throws a NullPointerException here.
        val list = PagoPAMapper(PagoPAPaymentMapper(PagoPAReceiverMapper())).fromRemote(data.data!!)
        // The cursor is the id of the last mapped entity, and it is null when the page is empty.
        return Triple(list, data.hasMore, list.lastOrNull()?.id)
    }
}
