/*
 * List of WelfareEmployerDto entries plus a has_more flag, both nullable and read by Gson.
 */
package com.ralvivel.shared.settings.impl.models

import com.google.gson.annotations.SerializedName

internal data class WelfareEmployersResponseDto(
    @SerializedName("has_more")
    val hasMore: Boolean?,
    val data: List<WelfareEmployerDto>?,
)
