/*
 * Describes one document file: its optional id, link and version number.
 */
package com.ralvivel.shared.flexben.impl.models

data class FlexbenFileDto(
    val id: String?,
    val url: String?,
    val version: Int?,
)
