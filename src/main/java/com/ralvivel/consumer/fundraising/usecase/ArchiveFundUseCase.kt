/*
 * Sets or clears the archived flag of one group collection through the repository's update call.
 */
package com.ralvivel.consumer.fundraising.usecase

import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject

class ArchiveFundUseCase @Inject constructor(
    private val repository: ActiveRepository,
) {
    suspend operator fun invoke(id: String, archive: Boolean) {
        // Only id and archived are passed, so every other field keeps the DTO constructor's
        // default.
        val dto = GroupCollectionDto(
            id = id,
            archived = archive
        )
        repository.updateGroupCollection(dto)
    }
}
