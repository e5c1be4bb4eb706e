/*
 * Locates a face identification image by bucket and key, both optional.
 */
package com.ralvivel.shared.profile.impl.models

data class ProfileDataFaceIdentificationImageDto(
    val bucket: String? = null,
    val key: String? = null,
)
