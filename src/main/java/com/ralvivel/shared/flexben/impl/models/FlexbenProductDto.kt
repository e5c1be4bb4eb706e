/*
 * Carries one product's fields; only type and label are nullable, the rest non-null.
 */
package com.ralvivel.shared.flexben.impl.models

import com.ralvivel.shared.core.impl.models.ImageDataDto

internal data class FlexbenProductDto(
    val id: String,
    val type: String?,
    val label: String?,
    val description: String,
    val images: List<ImageDataDto>
)
