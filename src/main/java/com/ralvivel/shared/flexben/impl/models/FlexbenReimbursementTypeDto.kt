/*
 * Describes a reimbursement type as read from JSON by Gson. The images key is mapped onto
 * imageUrl, which holds nullable Image entries with a url, a color and a size.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName

internal data class FlexbenReimbursementTypeDto(
    val id: String?,
    val type: String?,
    val label: String?,
    val description: String?,
    @SerializedName("fringe_only")
    val fringeOnly: Boolean?,
    @SerializedName("images")
    val imageUrl: List<Image>?,
) {
    data class Image(
        val url: String?,
        val color: Long?,
        val width: Int?,
        val height: Int?,
    )
}
