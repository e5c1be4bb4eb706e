/*
 * Wraps a single redirect URL, read from the JSON key redirect_url.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName

data class FlexbenActivityRedirectUrlDto(
    @SerializedName("redirect_url")
    val redirectUrl: String
)
