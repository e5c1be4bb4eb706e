package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.core.api.serialization.LocalDateSerializer
import com.ralvivel.shared.core.api.serialization.LocalDateTimeSerializer
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Result of the data extraction from an identity document.
 *
 * @param documentId The unique identifier of the document.
 * @param extractedData The extracted data from the document.
 * @param status The status of the document extraction process.
 * @param warning Any warnings related to the document (e.g., missing side, document expired, document not supported).
 * @param insertDate The date and time when the document was inserted into the system.
 */
@Serializable
data class IdentityDocumentExtraction(
    val documentId: String = "",
    val extractedData: ExtractedData? = null,
    val status: Status? = null,
    val warning: Warning? = null,
    @Serializable(LocalDateTimeSerializer::class) val insertDate: LocalDateTime? = null,
) {
    /**
     * A missing expiration date counts as not expired, and a date equal to the current moment
     * already counts as expired. The comparison uses the device's local clock.
     */
    fun isExpired(): Boolean {
        val expirationDate = extractedData?.expirationDate
        return expirationDate != null && expirationDate <= LocalDateTime.now()
    }

    /**
     * Text fields default to empty strings, so absent values read as "" rather than null; only
     * dates, gender and document type are null when absent.
     */
    @Serializable
    data class ExtractedData(
        val firstName: String = "",
        val lastName: String = "",
        val middleName: String = "",
        val fullName: String = "",
        @Serializable(LocalDateTimeSerializer::class) val expirationDate: LocalDateTime? = null,
        val address: String = "",
        val taxCode: String = "",
        val placeOfBirth: String = "",
        @Serializable(LocalDateSerializer::class) val dateOfBirth: LocalDate? = null,
        val gender: Gender? = null,
        val nationality: String = "",
        val documentType: DocumentType? = null,
    )

    /**
     * Constants are matched by their exact names in the payload, so renaming one changes the wire
     * format.
     */
    @Serializable
    enum class Status {
        PENDING,
        PARTIALLY_DONE,
        DONE,
    }

    @Serializable
    enum class Warning {
        MISSING_SIDE,
        DOCUMENT_EXPIRED,
        DOCUMENT_NOT_SUPPORTED,
    }

    @Serializable
    enum class DocumentType {
        IDENTITY_CARD,
        PASSPORT,
        DRIVING_LICENSE,
    }

    @Serializable
    enum class Gender {
        M,
        F,
    }
}
