/*
 * One collection entry: URL, type, a background color read from the JSON key background_color, and
 * an optional description.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class GroupCollectionsItem (
    val url: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    val type: String?,
    val description: Description? = null
)
