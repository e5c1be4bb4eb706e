/*
 * Describes a module-internal beneficiary with personal, tax and relationship details plus its
 * documents; @SerializedName maps the snake_case JSON keys.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

internal data class FlexbenBeneficiaryDto(
    val id: String?,
    val status: String?,
    val name: String?,
    val type: String?,
    val surname: String?,
    val gender: String?,
    @SerializedName("birth_date")
    val birthDate: Date?,
    @SerializedName("birth_place")
    val birthPlace: String?,
    @SerializedName("tax_code")
    val taxCode: String?,
    @SerializedName("relationship_type")
    val relationshipType: String?,
    @SerializedName("relationship_status")
    val relationshipStatus: String?,
    val documents: GenericListResponse<FlexbenDocumentDto>?,
    val version: Int?
)
