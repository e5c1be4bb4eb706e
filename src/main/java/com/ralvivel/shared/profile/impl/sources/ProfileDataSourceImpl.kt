/*
 * Fetches identity document extraction results over the network by passing userId, the
 * startingAfter cursor and the optional limit to ProfileApiService, and returns its paginated list
 * unchanged; no caching or mapping happens here.
 */
package com.ralvivel.shared.profile.impl.sources

import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.profile.impl.ProfileApiService
import com.ralvivel.shared.profile.impl.models.IdentityDocumentExtractionDto
import javax.inject.Inject

internal class ProfileDataSourceImpl @Inject constructor(
    private val api: ProfileApiService,
) : ProfileDataSource {
    override suspend fun getIdentityDocumentExtractions(
        profileId: String,
        userId: String,
        startingAfter: String?,
        limit: Int?,
    ): PaginatedListDto<IdentityDocumentExtractionDto> = api.getIdentityDocumentExtractions(
        userId = userId,
        startingAfter = startingAfter,
        limit = limit
    )
}
