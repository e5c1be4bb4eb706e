/*
 * Locates an identification image by bucket and key; side is free text, with FRONT and BACK as
 * named values.
 */
package com.ralvivel.shared.profile.impl.models

data class ProfileDataIdentificationImagesDto(
    val bucket: String? = null,
    val key: String? = null,
    val side: String? = null,
) {

    companion object {
        const val FRONT = "FRONT"
        const val BACK = "BACK"
    }
}
