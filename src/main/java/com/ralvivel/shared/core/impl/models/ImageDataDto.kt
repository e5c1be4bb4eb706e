/*
 * Holds an image's id, url and size, each nullable, so callers must check them.
 */
package com.ralvivel.shared.core.impl.models

data class ImageDataDto(
    val id: String?,
    val url: String?,
    val width: Int?,
    val height: Int?,
)
