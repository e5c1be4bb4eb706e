/*
 * Converts a backend PagoPaResponse into a PagoPAEntity, passing the nested payment to
 * PagoPAPaymentMapper, which in turn maps its receiver.
 */
package com.ralvivel.consumer.pagopa.repository.mapper

import com.ralvivel.consumer.models.pagopa.dto.PagoPaResponse
import com.ralvivel.consumer.models.pagopa.entity.PagoPAEntity
import com.ralvivel.consumer.network.EntityMapper

/**
 * Maps PagoPaResponse (backend response) to PagoPAEntity (domain model).
 * The reverse mapping is not implemented.
 */
class PagoPAMapper (
    private val pagoPAPaymentMapper: PagoPAPaymentMapper
    ): EntityMapper<PagoPaResponse, PagoPAEntity> {

    override fun fromRemote(remote: PagoPaResponse): PagoPAEntity {
        // A null id becomes "" and a null currency becomes "EUR"; amount_unit is copied as is.
        // payment!! throws NullPointerException when the response has no payment, so fromRemote
        // throws for such an item.
        return PagoPAEntity(
            id = remote.id?: "",
            status = PagoPAEntity.Status.find(remote.status),
            amountUnit = remote.amount_unit,
            currency = remote.currency?: "EUR",
            payment = pagoPAPaymentMapper.fromRemote(remote.payment!!)
        )
    }

    override fun toRemote(entity: PagoPAEntity): PagoPaResponse {
        TODO("Not yet implemented")
    }

}
