/*
 * Maps an overload object, with max_exposure as a nullable Long and fee as a nested FeeDto.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

data class OverloadDto(
    @SerializedName("max_exposure")
    val maxExposure: Long? = null,
    val status: String? = null,
    val fee: FeeDto? = null
)
