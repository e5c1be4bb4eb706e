/*
 * Models one reimbursement category with its nested types and images; every field is nullable, so
 * readers must handle absent values.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName

internal data class FlexbenReimbursementCategoryDto (
    val id: String?,
    val type: String?,
    val label: String?,
    @SerializedName("suggested")
    val isSuggested: Boolean?,
    val types: GenericListResponse<FlexbenReimbursementTypeDto>?,
    val images: List<FlexbenReimbursementCategoryDto.Image>?
) {
    /**
     * One image entry, with its color held as a Long.
     */
    data class Image(
        val url: String?,
        val color: Long?,
        val width: Int?,
        val height: Int?,
    )
}
