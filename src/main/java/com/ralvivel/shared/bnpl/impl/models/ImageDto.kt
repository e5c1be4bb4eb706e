/*
 * Wraps a single nullable url string with no field-name mapping.
 */
package com.ralvivel.shared.bnpl.impl.models

data class ImageDto(
    val url: String?
)
