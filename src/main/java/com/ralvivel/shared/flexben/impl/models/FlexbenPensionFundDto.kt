/*
 * Pension fund entry; the JSON key fullname maps to fullName here.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName

data class FlexbenPensionFundDto(
    val id: String?,
    val name: String?,
    @SerializedName("fullname")
    val fullName: String?,
)
