/*
 * Gson model of one reaction: its value string, a large image, a small image and a list of effect
 * images.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class Reaction(
    val value: String,
    @SerializedName("large_image")
    val largeImage: ReactionImage,
    @SerializedName("small_image")
    val smallImage: ReactionImage,
    @SerializedName("effect_images")
    val effectImages: List<ReactionImage>,
)
