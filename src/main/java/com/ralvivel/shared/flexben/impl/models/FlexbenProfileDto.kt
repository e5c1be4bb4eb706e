/*
 * Holds profile status, tax code status and an optional credit list, each nullable.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName

internal data class FlexbenProfileDto (
    val status: String?,
    @SerializedName("tax_code_status") val taxCodeStatus: String?,
    val credits: GenericListResponse<FlexbenCreditDto>?
)
