/*
 * Returns the first picture whose width is unknown; otherwise the narrowest picture, or null for
 * an empty list.
 */
package com.ralvivel.shared.profile.domain

import com.ralvivel.shared.profile.api.models.ProfilePicture

fun List<ProfilePicture>.getSmallestImage(): ProfilePicture? {
    firstOrNull { it.width == null }?.let {
        return it
    }

    return minByOrNull { it.width ?: 0 }
}
