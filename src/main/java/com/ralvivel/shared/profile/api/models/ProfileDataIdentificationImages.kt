/*
 * Holds one identification image's bucket, key and side, with FRONT and BACK given as side values.
 */
package com.ralvivel.shared.profile.api.models

data class ProfileDataIdentificationImages(
    val bucket: String = "",
    val key: String = "",
    val side: String = ""
) {
    companion object {
        const val FRONT = "FRONT"
        const val BACK = "BACK"
    }
}
