/*
 * Gson maps the JSON keys satistags and max_satistag_count onto these two nullable fields.
 */
package com.ralvivel.shared.satistag.impl.dto

import com.google.gson.annotations.SerializedName

data class SatistagDataDto(
    @SerializedName("satistags")
    val satistagList: List<SatistagDto>?,
    @SerializedName("max_satistag_count")
    val maxEditsLeft: Int?
)
