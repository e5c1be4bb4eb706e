/*
 * Extracts an activity's original-image URL from its image list.
 */
package com.ralvivel.shared.flexben.api.extension

import com.ralvivel.shared.core.api.models.ImageData
import com.ralvivel.shared.flexben.api.models.FlexbenActivity

fun FlexbenActivity.getOriginalImageUrl(): String {
    // The first matching image wins; if none matches, this returns an empty string.
    return images.firstOrNull { it.id == ImageData.Id.ORIGINAL }?.url ?: ""
}
