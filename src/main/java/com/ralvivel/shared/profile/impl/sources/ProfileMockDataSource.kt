package com.ralvivel.shared.profile.impl.sources

import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.profile.impl.models.IdentityDocumentExtractionDto
import java.time.Instant
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * Returns a fixed single page whatever the arguments, so profile-related screens can run without
 * the API.
 */
internal class ProfileMockDataSource @Inject constructor() : ProfileDataSource {
    override suspend fun getIdentityDocumentExtractions(
        profileId: String,
        userId: String,
        startingAfter: String?,
        limit: Int?,
    ): PaginatedListDto<IdentityDocumentExtractionDto> {
        // The one-second delay keeps loading states visible, as a real call would.
        delay(1000) //mock simulation loading

        return PaginatedListDto(
            hasMore = false,
            data = listOf(
                IdentityDocumentExtractionDto(
                    id = "1",
                    type = "DONE",
                    documentData = IdentityDocumentExtractionDto.ExtractedDataDto(
                        name = "Mario",
                        surname = "Rossi",
                        fiscalCode = "RSSMRA93A18F205X",
                        expiryDate = Date.from(Instant.parse("2031-01-18T00:00:00.000Z")),
                        birthDate = Date.from(Instant.parse("1993-01-18T00:00:00.000Z")),
                        birthPlace = "MILANO (MI)",
                        address = "VIA ESEMPIO, N. 1 MILANO (MI)",
                        citizenship = "IT",
                        fullnameOnDocument = "Mario Rossi",
                        gender = "M",
                    ),
                    createdDatetime = Date.from(Instant.parse("2023-11-29T09:37:02.351Z")),
                    failureReason = null,
                )
            )
        )
    }
}
