/*
 * Saves edits to an existing fund by converting the UI model to a DTO and passing it to the
 * repository's update call. Nothing is returned.
 */
package com.ralvivel.consumer.fundraising.usecase

import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.toGroupCollectionDto
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject

class UpdateFundUseCase @Inject constructor(
    private val repository: ActiveRepository,
) {
    suspend operator fun invoke(fund: UiFund) {
        repository.updateGroupCollection(fund.toGroupCollectionDto())
    }
}
