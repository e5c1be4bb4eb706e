/*
 * Fetches one group collection by id and converts it with toUiFund for display.
 */
package com.ralvivel.consumer.fundraising.usecase

import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.toUiFund
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject

class GetGroupCollectionUseCase @Inject constructor(
    private val repository: ActiveRepository
) {
    suspend operator fun invoke(groupCollectionId: String): UiFund {
        // There is no null or error handling here, so anything getGroupCollection throws reaches
        // the caller.
        return repository.getGroupCollection(groupCollectionId).toUiFund()
    }
}
