/*
 * Serializable activity record; every property has an empty default, so input lacking a field
 * still decodes.
 */
package com.ralvivel.shared.flexben.api.models

import com.ralvivel.shared.core.api.models.ImageData
import kotlinx.serialization.Serializable

@Serializable
data class FlexbenActivity(
    val id: String = "",
    val label: String = "",
    val description: String = "",
    val category: FlexbenCategory = FlexbenCategory(),
    val images: List<ImageData> = emptyList()
)
