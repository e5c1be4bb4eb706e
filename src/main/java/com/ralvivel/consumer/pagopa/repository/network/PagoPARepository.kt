/*
 * Contract for paged lookup: the triple holds mapped entities, a has-more flag and the next
 * cursor.
 */
package com.ralvivel.consumer.pagopa.repository.network

import com.ralvivel.consumer.models.pagopa.entity.PagoPAEntity
import java.util.Date

interface PagoPARepository {
    suspend fun getPagoPaList(
        lastId: String?,
        fromTime: Date?,
        toTime: Date?,
        limit: Int?,
        status: PagoPAEntity.Status?
    ): Triple<List<PagoPAEntity>, Boolean, String?>
}
