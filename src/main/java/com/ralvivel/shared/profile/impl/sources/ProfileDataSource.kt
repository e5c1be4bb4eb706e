/*
 * Fetches identity document extraction results one page at a time, using a startingAfter cursor
 * and an optional page size.
 */
package com.ralvivel.shared.profile.impl.sources

import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.profile.impl.models.IdentityDocumentExtractionDto

internal interface ProfileDataSource {
    suspend fun getIdentityDocumentExtractions(
        profileId: String,
        userId: String,
        startingAfter: String?,
        limit: Int?,
    ): PaginatedListDto<IdentityDocumentExtractionDto>
}
