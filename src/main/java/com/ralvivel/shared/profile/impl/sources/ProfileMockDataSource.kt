/*
 * Answers identity document extraction requests with fixed data: after a one second pause it
 * returns a single extraction with status DONE and hasMore false, whatever arguments are passed.
 */
package com.ralvivel.shared.profile.impl.sources

import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.profile.impl.models.IdentityDocumentExtractionDto
import java.time.Instant
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay

internal class ProfileMockDataSource @Inject constructor() : ProfileDataSource {
    override suspend fun getIdentityDocumentExtractions(
        profileId: String,
        userId: String,
        startingAfter: String?,
        limit: Int?,
    ): PaginatedListDto<IdentityDocumentExtractionDto> {
        // delay suspends rather than blocking the thread, so callers see a loading state as with a
        // network call, and cancelling the caller's coroutine stops it.
        delay(1000) //mock simulation loading

        // Because hasMore is false, a caller paging on this result requests no second page.
        return PaginatedListDto(
            hasMore = false,
            data = listOf(
                IdentityDocumentExtractionDto(
                    documentId = "1",
                    status = "DONE",
                    extractedData = IdentityDocumentExtractionDto.ExtractedDataDto(
                        firstName = "Mario",
                        lastName = "Rossi",
                        taxCode = "RSSMRA93A18F205X",
                        expirationDate = Date.from(Instant.parse("2031-01-18T00:00:00.000Z")),
                        dateOfBirth = Date.from(Instant.parse("1993-01-18T00:00:00.000Z")),
                        placeOfBirth = "MILANO (MI)",
                        address = "VIA ESEMPIO, N. 1 MILANO (MI)",
                        nationality = "IT",
                        fullName = "Mario Rossi",
                        gender = "M",
                    ),
                    insertDate = Date.from(Instant.parse("2023-11-29T09:37:02.351Z")),
                    warning = null,
                )
            )
        )
    }
}
