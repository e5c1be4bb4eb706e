/*
 * Gson model of a featured service, whose shop_id value may be null.
 */
package com.ralvivel.shared.loyalty.impl.models

import com.google.gson.annotations.SerializedName

data class FeaturedServiceDto(
    val id: String,
    @SerializedName("shop_id")
    val shopId: String?,
)
