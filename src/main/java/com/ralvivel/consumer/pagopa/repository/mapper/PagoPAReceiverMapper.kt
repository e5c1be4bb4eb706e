package com.ralvivel.consumer.pagopa.repository.mapper

import com.ralvivel.consumer.models.pagopa.dto.PagoPAReceiverResponse
import com.ralvivel.consumer.models.pagopa.entity.PagoPAReceiverEntity
import com.ralvivel.consumer.network.EntityMapper

/**
 * Maps PagoPAReceiverResponse (backend response) to PagoPAReceiverEntity (domain model).
 * The reverse mapping is not implemented.
 */
class PagoPAReceiverMapper: EntityMapper<PagoPAReceiverResponse, PagoPAReceiverEntity> {

    /**
     * A missing id, name or type falls back to an empty string; Type.find gives UNKNOWN for an
     * empty type.
     */
    override fun fromRemote(remote: PagoPAReceiverResponse): PagoPAReceiverEntity {
        return PagoPAReceiverEntity(
            id = remote.id?: "",
            name = remote.name?: "",
            type = PagoPAReceiverEntity.Type.find(remote.type ?: "")
        )
    }

    override fun toRemote(entity: PagoPAReceiverEntity): PagoPAReceiverResponse {
        TODO("Not yet implemented")
    }

}
