/*
 * Changes the privacy flags of one group collection. Each method builds a DTO with the id and only
 * the flags it touches, then hands it to the repository's update call.
 */
package com.ralvivel.consumer.fundraising.usecase

import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject

class ContributorUpdatePrivacyUseCase @Inject constructor(
    private val repository: ActiveRepository
) {
    suspend fun updatePrivacySettings(
        id: String, publicAmount: Boolean, publicName: Boolean
    ) {
        val dto = GroupCollectionDto(
            id = id,
            publicAmount = publicAmount,
            publicName = publicName
        )
        repository.updateGroupCollection(dto)
    }

    suspend fun stayAnonymous(id: String, stayAnonymous: Boolean) {
        // This flag is inverted: stayAnonymous true sends publicName false, and publicAmount keeps
        // the DTO default.
        val dto = GroupCollectionDto(
            id = id,
            publicName = !stayAnonymous
        )
        repository.updateGroupCollection(dto)
    }

    suspend fun hideAmount(id: String, hideAmount: Boolean) {
        // This flag is inverted the same way: hideAmount true sends publicAmount false.
        val dto = GroupCollectionDto(
            id = id,
            publicAmount = !hideAmount
        )
        repository.updateGroupCollection(dto)
    }
}
