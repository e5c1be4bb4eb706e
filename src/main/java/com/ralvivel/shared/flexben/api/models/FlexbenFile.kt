/*
 * Serializable file entry; every field has a default, so input may omit any of them.
 */
package com.ralvivel.shared.flexben.api.models

import kotlinx.serialization.Serializable

@Serializable
data class FlexbenFile(
    val id: String = "",
    val url: String = "",
    val version: Int = 0
)
