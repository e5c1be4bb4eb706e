/*
 * Serializable document model holding an id, a review status, an optional category, a
 * self-declaration flag, files and templates; every field except id and status has a default, so
 * input may omit those.
 */
package com.ralvivel.shared.flexben.api.models

import com.ralvivel.shared.core.api.models.PreSignedUrl
import kotlinx.serialization.Serializable

@Serializable
data class FlexbenDocument(
    val id: String,
    val status: StatusDocument?,
    val type: Type? = null,
    val selfDeclaration: Boolean = false,
    val files: List<FlexbenFile> = emptyList(),
    val templates: List<PreSignedUrl> = emptyList()
) {
    enum class Type {
        MEDICAL_CERTIFICATE,
        PROOF_OF_PAYMENT,
        EMPLOYMENT_CONTRACT,
        EDUCATIONAL_OFFER_PLAN,
        TRANSPORT_SUBSCRIPTION,
        SELF_DECLARATION,
        GENERIC_DOCUMENT
    }

    /**
     * Values serialize by constant name, so renaming a constant changes the expected text.
     */
    enum class StatusDocument {
        REQUESTED,
        CREATED,
        APPROVED,
        REJECTED
    }
}
