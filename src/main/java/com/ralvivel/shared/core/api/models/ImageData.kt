/*
 * Describes one serializable image variant with a nullable size tag, URL and pixel dimensions.
 */
package com.ralvivel.shared.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ImageData(
    val id: Id?,
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0
) {
    enum class Id {
        THUMBNAIL, MEDIUM, ORIGINAL
    }
}
