// Stand-in for the GIPHY SDK's grid content (com.giphy.sdk:ui), which no registry serves: the API
// path and query of a trending or search listing.
package com.giphy.sdk.ui.pagination

import com.giphy.sdk.core.models.enums.MediaType

class GPHContent private constructor(val path: String, val query: Map<String, String>) {
    companion object {
        private fun kind(mediaType: MediaType) = if (mediaType == MediaType.sticker) "stickers" else "gifs"

        fun trending(mediaType: MediaType) = GPHContent("v1/${kind(mediaType)}/trending", emptyMap())

        fun searchQuery(search: String, mediaType: MediaType) =
            GPHContent("v1/${kind(mediaType)}/search", mapOf("q" to search))
    }
}
