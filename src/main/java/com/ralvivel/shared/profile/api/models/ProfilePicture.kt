/*
 * Picture URL, optional dimensions and original flag; defaults let missing keys decode.
 */
package com.ralvivel.shared.profile.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ProfilePicture(
    val url: String = "",
    val width: Int? = null,
    val height: Int? = null,
    val isOriginal: Boolean = false
)
