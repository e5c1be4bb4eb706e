/*
 * Profile picture URL, pixel dimensions and original-image flag, all nullable with null defaults.
 */
package com.ralvivel.shared.profile.impl.models

data class ProfilePictureDto(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val original: Boolean? = null
)
