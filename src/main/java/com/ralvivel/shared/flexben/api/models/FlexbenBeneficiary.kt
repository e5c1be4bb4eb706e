/*
 * Serializable beneficiary record for the flexben API, pairing personal details with relationship,
 * status and document data, with birth dates handled by a custom LocalDateTime serializer.
 */
package com.ralvivel.shared.flexben.api.models

import com.ralvivel.shared.core.api.models.Gender
import com.ralvivel.shared.core.api.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when fields are absent; missing enums stay
 * null rather than taking any constant.
 */
@Serializable
data class FlexbenBeneficiary(
    val id: String = "",
    val statusBeneficiary: Status? = null,
    val name: String = "",
    val type: Type? = null,
    val surname: String = "",
    val taxCode: String = "",
    val gender: Gender? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    val birthDate: LocalDateTime? = null,
    val birthPlace: String = "",
    val relationshipType: RelationshipType? = null,
    val relationshipStatus: RelationshipStatus? = null,
    val documents: List<FlexbenDocument> = emptyList()
) {
    /**
     * Constants decode by their exact names, so renaming one breaks existing payloads.
     */
    enum class RelationshipStatus {
        NOT_SELF_SUFFICIENT,
        DEPENDENT,
        DEFAULT
    }

    enum class RelationshipType {
        SPOUSE, CHILD, PARENT, GRANDPARENT, SIBLING
    }

    enum class Status {
        DRAFT, PENDING, APPROVED, REJECTED, CREATED
    }

    enum class Type {
        SELF, BENEFICIARY
    }
}
