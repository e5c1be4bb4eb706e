/*
 * Converts a PagoPAPaymentResponse into a PagoPAPaymentEntity, the middle step between
 * PagoPAMapper and PagoPAReceiverMapper.
 */
package com.ralvivel.consumer.pagopa.repository.mapper

import com.ralvivel.consumer.models.pagopa.dto.PagoPAPaymentResponse
import com.ralvivel.consumer.models.pagopa.entity.PagoPAPaymentEntity
import com.ralvivel.consumer.network.EntityMapper

/**
 * Maps PagoPAPaymentResponse (backend response) to PagoPAPaymentEntity (domain model).
 * The reverse mapping is not implemented.
 */
class PagoPAPaymentMapper (private val pagoPAReceiverMapper: PagoPAReceiverMapper): EntityMapper<PagoPAPaymentResponse, PagoPAPaymentEntity> {

    override fun fromRemote(remote: PagoPAPaymentResponse): PagoPAPaymentEntity {
        // The id falls back to "" and the date is copied unchanged, but receiver!! throws
        // NullPointerException if the receiver is missing, unlike PagoPAReceiverMapper, which
        // tolerates null fields.
        return PagoPAPaymentEntity(
            id = remote.id?: "",
            date = remote.date,
            receiver = pagoPAReceiverMapper.fromRemote(remote.receiver!!)
        )
    }

    override fun toRemote(entity: PagoPAPaymentEntity): PagoPAPaymentResponse {
        TODO("Not yet implemented")
    }

}
