/*
 * Describes one red envelope layout with a per-language name map and a preview image.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.LocaleUtils

import java.io.Serializable

data class ConfigRedEnvelopeLayout(
    val value: String? = null,
    val name: Map<String, String>? = null,
    @SerializedName("preview_image")
    val previewImage: ConfigImage? = null
) : Serializable {

    val nameFormatted: String?
        get() = name?.get(LocaleUtils.getLanguageIso6391()) ?: name?.get("en")
}
