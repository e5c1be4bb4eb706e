/*
 * Serializable category record; every string property defaults to empty, so omitted fields still
 * decode.
 */
package com.ralvivel.shared.flexben.api.models

import kotlinx.serialization.Serializable

@Serializable
data class FlexbenCategory(
    val id: String = "",
    val name: String = "",
    val label: String = ""
)
