/*
 * Holds a tab's id plus its normal and selected image URLs, mapped from snake_case JSON keys.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class TabIcons(
    val id: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("selected_image_url")
    val selectedImageUrl: String
)
