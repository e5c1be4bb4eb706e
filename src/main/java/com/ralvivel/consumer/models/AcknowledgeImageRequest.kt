/*
 * Serializable request naming a stored image by bucket and key, plus a live-selfie flag and
 * purpose.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AcknowledgeImageRequest(
    val bucket: String,
    val key: String,
    @SerializedName("live_selfie")
    val liveSelfie: Boolean,
    val purpose: PurposeType
) : Serializable {

    /**
     * Gson serializes these constants by name.
     */
    enum class PurposeType {
        SECURITY,
        CUSTOM
    }
}
