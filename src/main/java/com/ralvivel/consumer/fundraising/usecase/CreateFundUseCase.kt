/*
 * Creates a group collection from a UI fund model and returns the DTO that the repository gives
 * back.
 */
package com.ralvivel.consumer.fundraising.usecase

import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.toGroupCollectionDto
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject

class CreateFundUseCase @Inject constructor(
    private val repository: ActiveRepository
) {
    suspend operator fun invoke(fund: UiFund): GroupCollectionDto {
        // The caller gets whatever createGroupCollection returns, not the DTO built from the
        // input.
        return repository.createGroupCollection(fund.toGroupCollectionDto())
    }
}
