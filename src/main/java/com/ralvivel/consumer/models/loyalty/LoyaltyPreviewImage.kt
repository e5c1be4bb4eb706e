/*
 * Image reference holding two URLs; Gson fills urlV2 from the JSON key "url_v2".
 */
package com.ralvivel.consumer.models.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyPreviewImage(
    val url: String,
    @SerializedName("url_v2")
    val urlV2: String
)
