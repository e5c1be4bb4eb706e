/*
 * Holds a bucket and key pair for a face identification image.
 */
package com.ralvivel.shared.profile.api.models

data class ProfileDataFaceIdentificationImage(
    val bucket: String = "",
    val key: String = ""
)
