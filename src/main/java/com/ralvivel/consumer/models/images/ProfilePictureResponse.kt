package com.ralvivel.consumer.models.images

import java.io.Serializable

/**
 * Fields may be absent; only original == true marks the original picture.
 */
data class ProfilePictureResponse(
        val url: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        val original: Boolean? = false
) : Serializable

// An image without a width wins; otherwise the narrowest one (missing width counts as 0).
fun List<ProfilePictureResponse>.getSmallestImage() =
        firstOrNull { it.width == null } ?: minByOrNull { it.width ?: 0 }
